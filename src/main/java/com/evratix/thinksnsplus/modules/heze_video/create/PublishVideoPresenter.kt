package com.evratix.thinksnsplus.modules.heze_video.create

import android.text.TextUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository
import com.evratix.thinksnsplus.data.source.repository.VideoRepository
import java.net.UnknownHostException
import javax.inject.Inject
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter for the video publish screen: loads categories, checks the form, then uploads the
 * cover, gets a video token, uploads the video and publishes the post.
 */
class PublishVideoPresenter @Inject constructor(rootView: PublishVideoContract.View) : AppBasePresenter<PublishVideoContract.View>(rootView), PublishVideoContract.Presenter {
    @Inject
    lateinit var videoRepository: VideoRepository
    @Inject
    lateinit var mUpLoadRepository: UpLoadRepository
    private val mApplication get() = mContext

    override fun getVideoCategoryList() {
        videoRepository.getVideoCategories()
            .subscribe(object : BaseSubscribeForV2<List<FeedTypeBean>?>() {
                override fun onSuccess(data: List<FeedTypeBean>?) {
                    // A null category list is shown as an empty list, so the view never receives
                    // null.
                    val list = data?: ArrayList<FeedTypeBean>()
                    mRootView.updateVideoCategory(list)
                }

                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.showSnackErrorMessage(throwable.message)
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.showSnackErrorMessage(message)
                }
            })
            .let { addSubscrebe(it) }
    }

    /**
     * Each check shows one warning and stops, so only the first missing field is reported and
     * nothing is uploaded.
     */
    override fun publishVideo(sendVideoBean: SendVideoBean) {
        if (TextUtils.isEmpty(sendVideoBean.title)) {
            mRootView.showSnackWarningMessage(mApplication.getString(R.string.please_input_title_tip))
            return
        }
        if (TextUtils.isEmpty(sendVideoBean.cover_path)) {
            mRootView.showSnackWarningMessage(mApplication.getString(R.string.please_select_video_cover_tip))
            return
        }
        if (sendVideoBean.videoInfo == null || TextUtils.isEmpty(sendVideoBean.videoInfo!!.path)) {
            mRootView.showSnackWarningMessage(mApplication.getString(R.string.please_select_video_tip))
            return
        }
        if (sendVideoBean.category_id.isNullOrEmpty()) {
            mRootView.showSnackWarningMessage(mApplication.getString(R.string.please_select_video_category_tip))
            return
        }else if(sendVideoBean.category_id.size > 5){
            mRootView.showSnackWarningMessage(mApplication.getString(R.string.max_select_video_tip))
            return
        }
        // The cover is uploaded first because its node is needed to request the video upload
        // token.
        mUpLoadRepository.doUpLoadImageTaskWithCompress(mApplication, sendVideoBean.cover_path, "public", false) { current, total, isError ->
            // no progress here
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Sending is disabled while publishing; only the error callbacks turn it back on.
                mRootView.showCenterLoading(mApplication.getString(R.string.publishing))
                mRootView.updateSendBtnState(false)
            }
            .flatMap {
                // The cover node is stored on the bean so the token request and the final publish
                // use the same value.
                sendVideoBean.cover = it.node
                videoRepository.getUploadVideoToken(sendVideoBean.title, sendVideoBean.videoInfo!!.name, sendVideoBean.cover)
            }
            .flatMap { videoTokenBean ->
                sendVideoBean.video_id = videoTokenBean.video_id
                // Progress is a percentage; a file of 50 of 200 units reports 25, and an error
                // resets it to 0.
                videoRepository.uploadVideo(videoTokenBean.uri, sendVideoBean.videoInfo!!.path) { current, total, isError ->
                    mRootView.updateProgress(if (isError) 0 else (1f * current / total * 100).toInt())
                }
            }
            .flatMap {
                // The feed mark joins the current user id with the current time in
                // milliseconds and parses it as a Long.
                sendVideoBean.feed_mark = "${AppApplication.getCurrentUserId()}${System.currentTimeMillis()}".toLong()
                // The duration is divided by 1000, so 12500 becomes 12; this assumes the video
                // info holds milliseconds.
                sendVideoBean.duration = sendVideoBean.videoInfo!!.duration/1000
                videoRepository.publishVideo(sendVideoBean)
            }
            .subscribe(object : BaseSubscribeForV2<DynamicDetailBean>() {
                override fun onException(throwable: Throwable) {
                    super.onException(throwable)
                    mRootView.hideCenterLoading()
                    mRootView.updateSendBtnState(true)
                    // A failed host lookup is shown as a network error instead of the raw
                    // exception message.
                    if (throwable is UnknownHostException) {
                        mRootView.showSnackErrorMessage(mApplication.getString(R.string.err_net_not_work))
                    } else {
                        mRootView.showSnackErrorMessage(throwable.message)
                    }
                }

                override fun onFailure(message: String, code: Int) {
                    super.onFailure(message, code)
                    mRootView.hideCenterLoading()
                    mRootView.updateSendBtnState(true)
                    mRootView.showSnackErrorMessage(message)
                }

                override fun onSuccess(data: DynamicDetailBean?) {
                    EventBus.getDefault().post("video", "event_publish_repostable")
                    // A pubState of 0 shows the save message; any other value shows the publish
                    // message.
                    mRootView.showSnackSuccessMessage(mApplication.getString(if (mRootView.pubState == 0) R.string.save_kownledge_sus else R.string.publish_success))
                    mRootView.createOrEditSuccess(data)
                }
            }).let { addSubscrebe(it) }
    }
}
