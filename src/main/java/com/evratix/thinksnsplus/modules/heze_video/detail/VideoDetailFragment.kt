package com.evratix.thinksnsplus.modules.heze_video.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.Share
import com.evratix.common.utils.log.LogUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean
import com.evratix.thinksnsplus.modules.heze_video.detail.adapter.VideoDetailRelationAdapter
import com.evratix.thinksnsplus.modules.heze_video.detail.adapter.VideoDetailRelationEmptyItem
import com.evratix.thinksnsplus.modules.heze_video.list.BaseHezeVideoListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.simple.eventbus.EventBus
import javax.inject.Inject

class VideoDetailFragment : BaseHezeVideoListFragment<VideoDetailContract.Presenter>(),VideoDetailContract.View, MultiItemTypeAdapter.OnItemClickListener {
                        companion object {
        const val VIDEO_DETAIL_KEY = "bundle_video_detail"
        const val VIDEO_ID_KEY = "bundle_video_id"

        /**
         * A null bundle leaves the fragment without arguments, so currentDynamicDetail stays null.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): VideoDetailFragment {
            val fragment = VideoDetailFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }

        /**
         * 开启视频详情界面
         */
        @JvmStatic
        fun startVideoDetailActivity(
            context: Context,
            dynamicDetailBean: DynamicDetailBean
        ) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtras(Bundle().apply {
                putParcelable(VIDEO_DETAIL_KEY, dynamicDetailBean)
            })
            context.startActivity(intent)
        }
    }

    var header: VideoDetailHeader? = null
    override var currentCategoryId: Long? = null
    override var videoBean: HezeVideoBean? = null
    override var currentDynamicDetail: DynamicDetailBean? = null

    @Inject
    lateinit var videoDetailPresenter: VideoDetailPresenter

    /**
     * The header's click handlers read currentDynamicDetail when clicked, not when set, so they
     * follow later calls to updateDynamicDetail.
     */
    private fun initHeaderView() {
        header = VideoDetailHeader(mActivity).apply {
            mHeaderAndFooterWrapper.addHeaderView(this)
            mRvList.adapter = mHeaderAndFooterWrapper
            mHeaderAndFooterWrapper.notifyDataSetChanged()

            followClick = {
                currentDynamicDetail?.userInfoBean?.apply {
                    mPresenter.handleFollowUser(this)
                }
            }
            likeClick = {
                mPresenter?.handleLike()
            }
            collectClick = {
                mPresenter.handleCollect(currentDynamicDetail)
            }
            shareClick = {
                val shardBeanList = ArrayList<UmengSharePolicyImpl.ShareBean>()
                // The download entry is offered only to admins; everyone else gets an empty extra
                // list for sharing.
                if (TSUerPerMissonUtil.getInstance().isAdmin) {
                    shardBeanList.add(UmengSharePolicyImpl.ShareBean(R.mipmap.ico_detail_more_download, getString(R.string.share_download), Share.DOWNLOAD))
                }
                shareDynamicVideo(shardBeanList)
            }
            // Refreshes only when a different tag is chosen; tapping the current category again
            // does nothing.
            tagClick = {
                if (it.id != currentCategoryId) {
                    currentCategoryId = it.id
                    autoRefresh(0)
                }
            }
        }
    }

    override fun getAdapter(): MultiItemTypeAdapter<DynamicDetailBean> {
        return MultiItemTypeAdapter(mActivity, mListDatas).apply {
            addItemViewDelegate(VideoDetailRelationAdapter().apply {
                moreClickListener = {
                    shareRelatedVideo(it)
                }
            })
            addItemViewDelegate(VideoDetailRelationEmptyItem(mActivity))
            setOnItemClickListener(this@VideoDetailFragment)
        }
    }

    override fun dynamicHasBeDel() {
        (parentFragment as VideoDetailContainerFragment?)?.dynamicHasBeDel()
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return LinearDecoration(0, 0, 0, 0)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mActivity)
    }

    override fun initData() {
        super.initData()
        LogUtils.d("initData dynamicId: " + currentDynamicDetail?.id)
        // Without a detail in the arguments the id falls back to 0, which is still passed to
        // getVideoDetail.
        mPresenter.getVideoDetail(currentDynamicDetail?.id?:0)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Injection happens after super.initView, so mPresenter is set only from this point on.
        DaggerVideoDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .videoDetailPresenterModule(VideoDetailPresenterModule(this))
                .build()
                .inject(this)
        mRvList.setPadding(0, 0, 0, 0)
        // The container's layout params may be null or not ConstraintLayout params; in that case
        // nothing is changed.
        val layoutParams = mRlListContainer.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    }

    override fun isRefreshEnable(): Boolean = true

    override fun loadDataFail() {
        showLoadViewLoadError()
        (parentFragment as VideoDetailContainerFragment?)?.onLoadDataFailed()
    }

    /**
     * The detail is read here, before initData runs, so the first getVideoDetail call uses its id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentDynamicDetail = arguments?.getParcelable(VIDEO_DETAIL_KEY)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions include the header rows of mHeaderAndFooterWrapper, so the header
        // count is subtracted to index mListDatas; an out-of-range index is caught and only
        // logged.
        val pos = position - mHeaderAndFooterWrapper.headersCount
        try {
            val bean = mListDatas[pos]
            if (bean != null) {
                startVideoDetailActivity(mActivity, bean)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean = false


    /**
     * On a first-page load that returns nothing, one blank DynamicDetailBean is added so the list
     * still has a row below the header; VideoDetailRelationEmptyItem is registered in getAdapter
     * to render it. Load-more pages are never padded.
     */
    override fun onNetResponseSuccess(data: MutableList<DynamicDetailBean>, isLoadMore: Boolean) {
        if (!isLoadMore && data.isEmpty()) {
            data.add(DynamicDetailBean())
        }
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun setEmptViewErrorMsg(): String {
        mEmptyView.setNeedTextTip(true)
        return getString(R.string.no_recommend_video_data)
    }

    override fun setEmptView(): Int = R.mipmap.ico_video_detail_recommend_nothing

    /**
     * Deleting the video this screen shows sends the delete, posts it on the
     * "dynamic_list_delete_update" event for the lists that hold it and closes the activity;
     * deleting any other item falls back to the list's default handling.
     */
    override fun showDeleteTipPopupWindow(dynamicDetailBean: DynamicDetailBean) {
        if (dynamicDetailBean.id == currentDynamicDetail?.id) {
            showDeleteTipPopupWindow("删除视频", {
                mPresenter.delVideo(currentDynamicDetail)
                EventBus.getDefault().post(currentDynamicDetail, "dynamic_list_delete_update")
                mActivity?.finish()
            }, true)
        } else {
            super.showDeleteTipPopupWindow(dynamicDetailBean)
        }
    }

    /**
     * Presenter callbacks may arrive off the main thread, so header updates are posted to the UI
     * thread; they are skipped when the fragment has no activity.
     */
    override fun updateCollect(dynamicDetailBean: DynamicDetailBean) {
        mActivity?.runOnUiThread{
            header?.updateCollectState(dynamicDetailBean.isHas_collect,dynamicDetailBean.collectCount)
        }
    }

    /**
     * Order matters: the first category becomes the current one before requestNetData(0, false),
     * so the related list is fetched for that category. With no categories the previous
     * currentCategoryId is kept.
     */
    override fun updateDynamicDetail(dynamicDetailBean: DynamicDetailBean) {
        currentDynamicDetail = dynamicDetailBean
        if (!dynamicDetailBean.videoCategories.isEmpty()) {
            currentCategoryId = dynamicDetailBean.videoCategories[0].id
        }
        requestNetData(0, false)
        (parentFragment as VideoDetailContainerFragment?)?.bindDynamicDetail(dynamicDetailBean)
        // initHeaderView builds a new header, adds it to the wrapper and resets the adapter, so
        // the header exists before setDynamicDetail is called on the next line; the header of an
        // earlier load is taken out first.
        header?.let { mHeaderAndFooterWrapper.removeHeaderView(it) }
        initHeaderView()
        header?.setDynamicDetail(dynamicDetailBean)
    }

    override fun updateFollowState(userInfo: UserInfoBean) {
        mActivity?.runOnUiThread{
            // the next tap follows or unfollows from the state the server answered
            currentDynamicDetail?.userInfoBean = userInfo
            header?.updateFollowButton(userInfo)
        }
    }

    override fun updateLike(dynamicDetailBean: DynamicDetailBean) {
        mActivity?.runOnUiThread{
            (parentFragment as VideoDetailContainerFragment?)?.updateLike(dynamicDetailBean)
        }
    }


    private fun shareRelatedVideo(data: DynamicDetailBean?) {
        data?.apply {
            shareDynamic(data)
        }
    }

    fun shareDynamicVideo(data: ArrayList<UmengSharePolicyImpl.ShareBean>) {
        currentDynamicDetail?.let {
            mPresenter.shareVideo(it, data)
        }
    }

    override fun setToolBarBackgroud(): Int {
        return R.color.black
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun showTipNotEmptyView(): Boolean = false

    override fun doNothing() {

    }
}
