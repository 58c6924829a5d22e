package com.evratix.thinksnsplus.modules.dynamic.list

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.evratix.baseproject.share.SharePolicy
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import com.evratix.thinksnsplus.data.source.repository.CommentRepository
import org.simple.eventbus.EventBus
import java.io.ByteArrayOutputStream

/**
 * The presenters of feed lists: the feed calls, the feeds kept on the device, the share in progress;
 * they listen to the app's feed events while they live.
 */
abstract class BaseDynamicPresenter<V : DynamicContract.View<P>, P : DynamicContract.Presenter>(
        rootView: V,
        sendDaoImpl: SendDynamicDataBeanV2GreenDaoImpl,
        protected val baseCircleRepository: BaseCircleRepository,
        commentRepository: CommentRepository
) : AppBasePresenter<V>(rootView), DynamicContract.Presenter {

    /**
     * Another name for the base presenter's mBaseDynamicRepository.
     */
    protected val mDynamicRepository: BaseDynamicRepository
        get() = mBaseDynamicRepository

    /**
     * Built on first use, with the presenter's context.
     */
    protected val mDynamicDetailDao by lazy { DynamicDetailBeanGreenDaoImpl(mContext) }

    protected val mDynamicDetailBeanGreenDao
        get() = mDynamicDetailDao

    /**
     * The share in progress and its feed; both stay null while no share is open.
     */
    var mSharePolicy: SharePolicy? = null
    var mShareDynamic: DynamicDetailBean? = null

    override fun setup() {
        super.setup()
        // Paired with unregister in onDestroy; without it the bus would keep calling a destroyed
        // presenter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistered before the base teardown, so no event arrives mid-destroy.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The position in the list of the feed of that feed_mark, or -1.
     */
    protected fun getCurrenPosiotnInDataList(feedMark: Long?): Int =
            mRootView.listDatas.indexOfFirst { feedMark != null && it.feed_mark == feedMark }

    /**
     * PNG is lossless, so the quality of 100 has no effect on its bytes.
     */
    protected fun getBitmap2Bytes(bitmap: Bitmap): ByteArray =
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * Downloads the file to the app's movies folder through the system's download manager.
     */
    protected fun downloadFile(url: String) {
        // The file keeps the URL's last path segment as its name, e.g. a URL ending in /v/a.mp4
        // saves a.mp4.
        val uri = Uri.parse(url)
        (mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(DownloadManager.Request(uri)
                .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_MOVIES, uri.lastPathSegment))
        // The message means the download was queued, not finished; the download manager carries it
        // on.
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.download_start))
    }

    companion object {
        /**
         * Appends the second list's feeds to the first, keeping the order of both.
         */
        @JvmStatic
        fun mergeLists(first: MutableList<Any?>, second: List<Any?>) {
            // The first list must be mutable; the second's items follow in their order.
            first.addAll(second)
        }
    }
}
