package com.evratix.thinksnsplus.modules.heze_video.detail

import android.os.Bundle
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.CommentRepository
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListPresenter
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import org.simple.eventbus.EventBus
import retrofit2.HttpException
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

class VideoDetailPresenter @Inject constructor(
        rootView: VideoDetailContract.View,
        sendDaoImpl: SendDynamicDataBeanV2GreenDaoImpl,
        baseCircleRepository: BaseCircleRepository,
        commentRepository: CommentRepository
)
    : HezeVideoListPresenter<VideoDetailContract.View, VideoDetailContract.Presenter>(rootView, sendDaoImpl, baseCircleRepository, commentRepository),
        VideoDetailContract.Presenter, OnShareCallbackListener {

    var hasCollectChanged = false
    var umengSharePolicy: UmengSharePolicyImpl? = null
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {

    }

    override fun getVideoDetail(id: Long) {

        addSubscription(mDynamicRepository.getDynamicDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())// 结果处理在主线程
                .subscribe(object : BaseSubscribeForV2<DynamicDetailBean>() {
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        throwable?.printStackTrace()
                        // A 404 means the feed no longer exists, so the local copy is dropped
                        // instead of showing a generic failure.
                        if (throwable is HttpException && throwable.code() == 404) {
                            handleDetailError(404, id)
                        } else {
                            mRootView?.loadDataFail()
                        }
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        LogUtils.d("code: $code message: $message")
                        if (code == 404) {
                            handleDetailError(code, id)
                        } else {
                            mRootView?.loadDataFail()
                        }
                    }

                    override fun onSuccess(data: DynamicDetailBean) {
                        mRootView?.updateDynamicDetail(data)
                    }
                }))
    }

    /**
     * 处理动态详情请求错误
     */
    private fun handleDetailError(code: Int, id: Long) {
        if (code == 404) {// 动态已被删除
            // The cached row is removed so a later cache read does not show a feed the server has
            // deleted.
            mDynamicDetailBeanGreenDao.deleteById(id)
            mRootView?.dynamicHasBeDel()
        } else {
            mRootView?.loadDataFail()
        }
    }


    override fun handleCollect(dynamicBean: DynamicDetailBean?) {
        if (dynamicBean == null) {
            return
        }

        //  点击后的状态取反 true 为收藏，false 为取消收藏
        val isCollect = !dynamicBean.isHas_collect

        val params = HashMap<String, Any>()
        params["feed_id"] = dynamicBean.id
        params["net_callback"] = object : TSUerPerMissonUtil.TaskListener() {
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            // State changes only after the server call succeeds, so the view, the local row and
            // the list event all stay on the server's answer; a request for the state the bean
            // already has (a second tap sent while the first was pending) changes nothing.
            override fun onSuccess(data: Any?) {
                if (dynamicBean.isHas_collect == isCollect) return
                // 更新收藏数量,取消则减一，收藏则加一
                dynamicBean.setHas_collect(isCollect)
                // Adds 1 when the bean is now collected and -1 when it was uncollected; e.g. a
                // count of 5 becomes 6 on collect and 4 on uncollect.
                dynamicBean.setCollectCount(dynamicBean.collectCount + if (dynamicBean.isHas_collect)
                    1
                else
                    -1)
                mRootView.updateCollect(dynamicBean)
                mDynamicDetailBeanGreenDao.insertOrReplace(dynamicBean)
                hasCollectChanged = true
                // The event carries the updated bean so other screens can apply the same collect
                // state without reloading.
                EventBus.getDefault().post(dynamicBean, "event_collect_dynamic")
            }
        }

        val backgroundRequestTaskBean: BackgroundRequestTaskBean
        if (isCollect) {
            // 收藏
            backgroundRequestTaskBean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.POST_V2, params)
            backgroundRequestTaskBean.path = String.format("api/v2/feeds/%s/collections", dynamicBean.id)
        } else {
            // 取消收藏
            backgroundRequestTaskBean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2, params)
            backgroundRequestTaskBean.path = String.format("api/v2/feeds/%s/uncollect", dynamicBean.id)
        }
        // Each toggle is sent at most once more on failure, so a stale toggle is not replayed long
        // after the user moved on.
        backgroundRequestTaskBean.max_retry_count = 1

        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean)

    }

    override fun handleFollowUser(userInfoBean: UserInfoBean?) {
        if (userInfoBean == null) {
            return
        }

        addSubscription(baseCircleRepository.handleUserFollow(userInfoBean).subscribe(object : BaseSubscribeForV2<UserInfoBean>() {
            override fun onSuccess(data: UserInfoBean) = mRootView.updateFollowState(data)

            override fun onFailure(message: String?, code: Int) = mRootView.showSnackErrorMessage(message)

            override fun onException(throwable: Throwable?) = mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
        }))
    }

    override fun handleLike() {
        if (mRootView.currentDynamicDetail== null) return
        // Liking needs a logged-in user, whose profile is added to the liker list on success.
        if(AppApplication.getCurrentLoginAuth() == null) return

        val dynamicBean = mRootView.currentDynamicDetail
        //  点击后的状态取反 true 为点赞，false 为取消点赞
        val isLike = !dynamicBean!!.isHas_digg()

        val params = HashMap<String, Any>()
        params["net_callback"] = object : TSUerPerMissonUtil.TaskListener() {
            override fun onFailure(message: String?, code: Int) {
                mRootView.showSnackErrorMessage(message)
            }

            override fun onSuccess(data: Any?) {

                // A request for the state the bean already has (a second tap sent while the first
                // was pending) changes nothing; otherwise the count moves by +1 or -1 to match.
                if (dynamicBean.isHas_digg() == isLike) return
                dynamicBean.setHas_digg(isLike)
                dynamicBean.setFeed_digg_count(dynamicBean.getFeed_digg_count() + if (dynamicBean.isHas_digg()) 1 else -1)
                mRootView.updateLike(dynamicBean)
                if (!dynamicBean.isHas_digg()) {
                    // 删除点赞的人
                    val diggUserInfoListBeans = dynamicBean.digUserInfoList
                    // Only the first entry for the current user is removed; -1 means the user was
                    // not in the list and nothing changes.
                    var index = -1
                    if (diggUserInfoListBeans != null) {
                        for ((i, item) in diggUserInfoListBeans.withIndex()) {
                            if (item.user_id == AppApplication.getCurrentUserId()) {
                                index = i
                                break
                            }
                        }
                        if (index != -1) {
                            diggUserInfoListBeans.removeAt(index)
                        }
                    }

                } else {
                    val userInfoBean  = AppApplication.getCurrentLoginAuth().user
                    // 添加点赞的人
                    if (dynamicBean.digUserInfoList == null) {
                        dynamicBean.setDigUserInfoList(mutableListOf())
                    }
                    val diggUserInfoListBeans = dynamicBean.digUserInfoList
                    val diggUser = DynamicDigListBean()
                    diggUser.user_id = userInfoBean.getUser_id()
                    // The current time serves as a local id for the new liker entry until the list
                    // is reloaded from the server.
                    diggUser.id = System.currentTimeMillis()
                    diggUser.diggUserInfo = userInfoBean
                    // The new liker goes first so the current user shows at the head of the list.
                    diggUserInfoListBeans.add(0, diggUser)
                }
                mDynamicDetailBeanGreenDao.insertOrReplace(dynamicBean)
                // This flag also covers likes, so the list refreshes on close after either change.
                hasCollectChanged = true
            }
        }

        val backgroundRequestTaskBean: BackgroundRequestTaskBean

        if (isLike) {
            // 点赞
            backgroundRequestTaskBean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.POST_V2, params)
            backgroundRequestTaskBean.path = String.format("api/v2/feeds/%s/like", dynamicBean.id)
        } else {
            // 取消点赞
            backgroundRequestTaskBean = BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.DELETE_V2, params)
            backgroundRequestTaskBean.path = String.format("api/v2/feeds/%s/unlike", dynamicBean.id)
        }
        backgroundRequestTaskBean.max_retry_count = 1

        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean)

    }

    override fun insertOrUpdateData(data: List<DynamicDetailBean>, isLoadMore: Boolean): Boolean {
        // Returning false means received items are never written to the local cache.
        return false
    }

    /**
     * On close, the current bean and whether collect or like changed are posted so the list can
     * update or refresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(Bundle().apply {
            putParcelable("dynamic_detail_data", mRootView.currentDynamicDetail)
            putBoolean("dynamic_list_need_refresh", hasCollectChanged)
        }, "event_update_dynamic")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // 不需要实现
    }

    override fun onStart(share_media: Share?) {
        super.onStart(share_media)
        // Only the download target is handled here; it needs a loaded detail with a video,
        // otherwise nothing happens.
        if (share_media == Share.DOWNLOAD) {
            val dynamicBean = mRootView.currentDynamicDetail ?: return
            val videoBean = dynamicBean.videoBean ?: return
            downloadFile(videoBean.path)
        }
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Without a category or a feed id there is nothing to match against, so an empty page is
        // reported and the refresh state is ended.
        if (mRootView.currentCategoryId == null || mRootView.currentDynamicDetail == null || mRootView.currentDynamicDetail!!.id == null) {
            mRootView.onNetResponseSuccess(mutableListOf(), isLoadMore)
        } else {
            // The offset is 0 on refresh and the number of items already shown on load-more; e.g.
            // 10 shown items give offset 10.
            addSubscription(videoRepository.getRelevantVideoList(mRootView.currentDynamicDetail!!.id.toString(), mRootView.currentCategoryId.toString(), if (!isLoadMore) 0 else mRootView.listDatas.size.toLong()).subscribe(
                    object : BaseSubscribeForV2<List<DynamicDetailBean>?>() {
                        override fun onException(throwable: Throwable?) {
                            super.onException(throwable)
                            mRootView.onResponseError(throwable, isLoadMore)
                        }

                        override fun onFailure(message: String?, code: Int) {
                            super.onFailure(message, code)
                            mRootView.showMessage(message)
                            mRootView.hideRefreshState(isLoadMore, false)
                        }

                        override fun onSuccess(data: List<DynamicDetailBean>?) {
                            // A null body is treated as an empty page so the view always ends its
                            // loading state.
                            mRootView.onNetResponseSuccess(data ?: mutableListOf(), isLoadMore)
                        }
                    }
            ))
        }
    }

    override fun refreshVideoList() {
        // An empty list gets one blank placeholder bean before refreshing so the list has a row to
        // draw.
        if (mRootView.listDatas.isEmpty()){
            val dynamicDetailBean = DynamicDetailBean()
            mRootView.listDatas.add(dynamicDetailBean)
        }
        mRootView.refreshData()
    }
}
