package com.evratix.thinksnsplus.modules.heze_video.list

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.trycatch.mysnackbar.ScreenUtil
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.UmengConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.SharePolicy
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.base.BaseFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.VideoRecommendType
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniQRResponseBean
import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean
import com.evratix.thinksnsplus.data.beans.share.TSShareContent
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository
import com.evratix.thinksnsplus.data.source.repository.CommentRepository
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.data.source.repository.VideoRepository
import com.evratix.thinksnsplus.modules.dynamic.list.BaseDynamicPresenter
import com.evratix.thinksnsplus.modules.report.ReportActivity
import com.evratix.thinksnsplus.modules.report.ReportType
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import okhttp3.ResponseBody
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter for video lists; the kind of list and its paging rules depend on the view's
 * dynamicType and isCategoryList.
 */
open class HezeVideoListPresenter<V : HezeVideoListContract.View<P>, P : HezeVideoListContract.Presenter>
@Inject
constructor(
    rootView: V,
    sendDaoImpl: SendDynamicDataBeanV2GreenDaoImpl,
    baseCircleRepository: BaseCircleRepository,
    commentRepository: CommentRepository
) : BaseDynamicPresenter<V, P>(
    rootView, sendDaoImpl, baseCircleRepository, commentRepository
), HezeVideoListContract.Presenter,
    OnShareCallbackListener {
    @Inject
    lateinit var videoRepository: VideoRepository
    /**
     * Items shown in the banner for "recommended" and "hot". A refresh empties it, and load-more
     * leaves it as it is.
     */
    private val bannerDynamics = ArrayList<DynamicDetailBean>()
    /**
     * Set once a "recommended" or "hot" request has been built. Nothing in this file reads it
     * back.
     */
    private var recommendLoaded = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // no-op
    }

    /**
     * Always returns false, so none of the incoming data is stored locally by this presenter.
     */
    override fun insertOrUpdateData(data: List<DynamicDetailBean>, isLoadMore: Boolean): Boolean {
        return false
    }

    override fun adoptQAAnswer(mShareDynamic: DynamicDetailBean?) {
        // no-op
    }

    override fun delVideo(dynamic: DynamicDetailBean?) {
        deleteDynamic(dynamic)
        // The server delete is sent once, by the screen that deletes, and only for a saved video
        // item with a non-zero id; lists that hold the item only drop it.
        if (dynamic != null && dynamic.id != null && dynamic.id != 0L && dynamic.videoBean != null) {
            mDynamicRepository.deleteDynamic(dynamic.id)
        }
    }

    /**
     * Runs for direct calls and for EventBus posts tagged "dynamic_list_delete_update", so the
     * bean can arrive from other screens.
     */
    @Subscriber(tag = "dynamic_list_delete_update")
    override fun deleteDynamic(dynamicBean: DynamicDetailBean?) {
        if (dynamicBean == null) {
            return
        }
        // The list is searched and the result removed in one step on the main thread, where the
        // list changes, so the index cannot point at a different item.
        Observable.just(dynamicBean).observeOn(AndroidSchedulers.mainThread())
            .map { deletedBean: DynamicDetailBean ->
                // 有 feed_mark 时按 feed_mark 匹配，否则按 id 匹配
                val hasFeedMark = deletedBean.feed_mark != null && deletedBean.feed_mark != 0L
                // Returns -1 when nothing matches, and removeDynamic then does nothing.
                mRootView.listDatas.indexOfFirst { item ->
                    if (hasFeedMark) {
                        deletedBean.feed_mark == item.feed_mark
                    } else {
                        // When there is no feed_mark and the id is null, nothing matches, so no
                        // item is removed.
                        deletedBean.id != null && deletedBean.id == item.id
                    }
                }
            }
            .subscribe(object : BaseSubscribeForV2<Any?>() {
                override fun onSuccess(o: Any?) {
                    removeDynamic((o as Int))
                }

                fun removeDynamic(dataPositon: Int) {
                    if (dataPositon == -1) {
                        return
                    }
                    // Order is cache, then list, then refresh.
                    try {
                        mDynamicDetailDao.deleteSingleCache(dynamicBean)
                        mRootView.getListDatas().removeAt(dataPositon)
                        mRootView.refreshData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun handleVideoRecommend(
        puts: MutableList<String>,
        deletes: MutableList<String>,
        dynamic: DynamicDetailBean?
    ) {
        // A recommend change needs a positive server id, so drafts and unsaved items are ignored.
        if (dynamic == null || dynamic.id == null || dynamic.id <= 0) {
            return
        }
        addSubscription(
            videoRepository.handleRecommendVideo(dynamic.id, puts, deletes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<Unit>() {
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(throwable?.message)
                    }

                    override fun onFailure(
                        message: String?,
                        code: Int
                    ) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Unit?) {
                        mRootView.showSnackSuccessMessage(
                            mContext.getString(R.string.video_recommend_success)
                        )
                        // Removal runs before insertion, so a type found in both puts and deletes
                        // ends up present once after the call.
                        if (dynamic.recommendedTypes != null) {
                            dynamic.recommendedTypes.removeAll { deletes.contains(it.type) }
                        }
                        if (puts.isNotEmpty()) {
                            if (dynamic.recommendedTypes == null) {
                                dynamic.recommendedTypes = ArrayList()
                            }
                            dynamic.recommendedTypes.addAll(
                                puts.map { VideoRecommendType(it) })
                        }
                        // The changed bean is stored again so the cache matches the server.
                        mDynamicDetailDao.insertOrReplace(dynamic)
                        // The event carries every touched type, both added and removed.
                        // updateVideoRecommend uses that list to decide whether a full refresh is
                        // needed.
                        val list = ArrayList<String>()
                        list.addAll(puts)
                        list.addAll(deletes)
                        EventBus.getDefault().post(Bundle().apply {
                            putParcelable("dynamic_detail_data", dynamic)
                            putStringArrayList("changes", list)
                        }, "event_update_video_recommend")
                    }
                })
        )
    }

    override fun onCancel(share: Share?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel))
    }

    override fun onCustomCallBack(share: Share?) {
        when (share) {
            // WEIXIN shares straight away. WEIXIN_CIRCLE first builds a poster image, and that
            // only happens when a dynamic was chosen through shareVideo.
            Share.WEIXIN -> mSharePolicy?.shareWechat((mRootView as Fragment).activity, this)
            Share.WEIXIN_CIRCLE -> mShareDynamic?.let {
                addSubscription(shareVideoToWeixinCircle(mSharePolicy))
            }
            else -> {}
        }
    }

    override fun onError(share: Share?, throwable: Throwable?) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_fail))
    }

    override fun onStart(share: Share?) {
        when (share) {
            Share.CLASSIFY -> {
                mShareDynamic?.apply {
                    mRootView.initRecommendPopupWindow(this)
                }
            }
            Share.DELETE -> {
                mShareDynamic?.apply {
                    mRootView.showDeleteTipPopupWindow(this)
                }
            }
            Share.REPORT -> {
                // handleTouristControl returning true stops guests from opening the report screen.
                if (!handleTouristControl()) {
                    mShareDynamic?.apply {
                        ReportActivity.startReportActivity(
                            (mRootView as BaseFragment<*>).activity, ReportResourceBean(
                                userInfoBean,
                                id.toString(),
                                videoBean.title,
                                videoBean.cover?.url ?: "",
                                feed_content,
                                ReportType.DYNAMIC
                            )
                        )
                    }
                }
            }
            else -> {}
        }
    }

    override fun onSuccess(share: Share?, resourceId: Long?) {
        TSShareContent.doShareTaskWhenShareSuccess(AppApplication.getContext())
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess))
    }

    open fun refreshVideoList() {
        mRootView.refreshData()
    }

    /**
     * The cache is never used. The view always gets an empty list, so the network request drives
     * what is shown.
     */
    public override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(ArrayList(), isLoadMore)
    }

    public override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The banner is rebuilt only on refresh, and load-more keeps the current banner.
        if (!isLoadMore) {
            bannerDynamics.clear()
        }

        // The offset rules differ by branch. Category, recommended and collections page by the
        // current list size, the default branch uses maxId, and search has no paging.
        val observable =
            if (mRootView.isCategoryList()) {
                videoRepository.getVideoListByCategory(
                        mRootView.dynamicType,
                        mRootView.categoryOrder ?: "all",
                        if (isLoadMore) mRootView.listDatas.size
                        else 0
                )
            } else if (mRootView.dynamicType == "recommended") {
                // On refresh the banner ("home") is loaded first, and the page of "category"
                // videos follows in flatMap. A failure of either step ends the whole chain.
                recommendLoaded = true
                if (!isLoadMore) {
                    // observeOn main is here so that updateBanner inside flatMap touches the view
                    // on the UI thread.
                    videoRepository.getRecommendVideoList("home", 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { list: List<DynamicDetailBean> ->
                            bannerDynamics.clear()
                            bannerDynamics.addAll(list)
                            mRootView.updateBanner(bannerDynamics)
                            // isLoadMore is always false in this branch, so this offset is always
                            // 0.
                            videoRepository.getRecommendVideoList(
                                "category",
                                if (isLoadMore) mRootView.listDatas.size else 0
                            )
                        }
                } else {
                    videoRepository.getRecommendVideoList(
                        "category",
                        if (isLoadMore) mRootView.listDatas.size else 0
                    )
                }
            } else if (mRootView.dynamicType == "hot") {
                recommendLoaded = true
                // Same banner-then-list order as "recommended". Here the banner comes from the
                // "hot" list.
                if (!isLoadMore) {
                    videoRepository.getRecommendVideoList("hot", 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { list: List<DynamicDetailBean> ->
                            bannerDynamics.clear()
                            bannerDynamics.addAll(list)
                            mRootView.updateBanner(bannerDynamics)
                            // The hot list pages by excluding ids already shown, not by offset.
                            // This branch is refresh only, so the list is empty.
                            videoRepository.getHotVideoList(ArrayList<Long>().apply {
                                if (isLoadMore)
                                    addAll(mRootView.listDatas.map { it.id })
                            })
                        }
                } else {
                    videoRepository.getHotVideoList(ArrayList<Long>().apply {
                        if (isLoadMore)
                            addAll(mRootView.listDatas.map { it.id })
                    })
                }
            } else if (mRootView.dynamicType == "collections") {
                mDynamicRepository.getDynamicList(
                        mRootView.dynamicType, "video",
                        if (isLoadMore) mRootView.listDatas.size.toLong()
                        else 0, null, isLoadMore
                )
            } else if (mRootView.dynamicType == "search") {
                videoRepository.getVideoListBySearch(mRootView.keyWord ?: "")
            } else {
                videoRepository.getVideoList(
                    mRootView.dynamicType, mRootView.userId,
                    mRootView.keyWord, maxId ?: 0
                )
            }
        // subscribeOn io is applied to the assembled chain, so the first request does not run on
        // the main thread.
        addSubscription(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseSubscribeForV2<List<DynamicDetailBean>?>() {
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
                        // A null body is handed to the view as an empty list, so the view's paging
                        // logic still runs.
                        mRootView.onNetResponseSuccess(data ?: ArrayList(), isLoadMore)
                    }
                })
        )
    }

    override fun shareVideo(dynamicDetailBean: DynamicDetailBean, extraData: ArrayList<UmengSharePolicyImpl.ShareBean>) {
        // Stored before the null check, so later share callbacks refer to this item even when no
        // share sheet opens.
        mShareDynamic = dynamicDetailBean
        if (dynamicDetailBean.videoBean == null) return
        // Glide's get() blocks the thread, so the cover is loaded on io.
        addSubscription(
            Observable.just(dynamicDetailBean)
                .observeOn(Schedulers.io())
                .map { detail: DynamicDetailBean ->
                    Glide.with(mContext)
                        .asBitmap()
                        .load(detail.videoBean.cover?.url ?: "")
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Bitmap? ->
                    showShare(
                        bitmap,
                        dynamicDetailBean,
                        extraData
                    )
                }) { e: Throwable? ->
                    e?.printStackTrace()
                    // If the cover fails to load, the share sheet still opens, just without a
                    // bitmap.
                    showShare(null, dynamicDetailBean, extraData)
                })
    }

    private fun showShare(
        bitmap: Bitmap?,
        dynamic: DynamicDetailBean,
        extraData: List<UmengSharePolicyImpl.ShareBean>
    ) {
        // The policy is created lazily once and reused. The listener is set again on every share.
        if (mSharePolicy == null) {
            mSharePolicy = UmengSharePolicyImpl((mRootView as TSFragment<*>).getActivity())
        }
        (mSharePolicy as UmengSharePolicyImpl?)?.setOnShareCallbackListener(this)
        val shareContent = TSShareContent().apply {
            // 小程序分享
            type = 12
            this.bitmap = bitmap
            title = dynamic.videoBean.title
            content = dynamic.videoBean.description
            // The mini program path points at the video page for this dynamic id.
            path = UmengConfig.TSMiniprogramShareUtils.getMiniprogramPath(UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_VIDEO, dynamic.id)
        }
        mSharePolicy?.shareContent = shareContent
        mSharePolicy?.showShare((mRootView as TSFragment<*>).activity, extraData)
    }

    /**
     * 分享视频到微信朋友圈
     *
     * @param mSharePolicy 分享策略
     */
    private fun shareVideoToWeixinCircle(mSharePolicy: SharePolicy?): Subscription {
        // Taken once at the start so later steps use the item chosen when the share began.
        val dynamic = mShareDynamic
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.loading_state))
        return AppApplication.getContext().authRepository
            .miniToken
            .observeOn(Schedulers.io())
            .flatMap { miniToken: MiniToken ->
                // errcode 为 0 表示获取 access_token 成功
                if (miniToken.errcode == 0) {
                    val scene: String =
                        UmengConfig.TSMiniprogramShareUtils.getMiniprogramSence(dynamic?.id)
                    val page: String = UmengConfig.TSMiniprogramShareUtils.WEIXIN_MINI_PAGES_VIDEO
                    AppApplication.getContext().authRepository.getMiniQR(miniToken.access_token, scene, page)
                } else {
                    // A token error becomes a null body, and the map below turns that into an
                    // exception, which ends in the share_fail warning.
                    Observable.just<ResponseBody?>(null)
                }
            }
            .observeOn(Schedulers.io())
            .map { responseBody: ResponseBody? ->
                if (responseBody == null) {
                    throw NullPointerException("error data")
                }
                val shareBitmapMap: HashMap<String, Any?> = HashMap()
                try {
                    val mediaType = responseBody.contentType()

                    // 返回图片时即为小程序码
                    if ("image" == mediaType!!.type()) {
                        try {
                            shareBitmapMap["responseBody"] = responseBody.bytes()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            throw IllegalStateException("error data:" + e.message)
                        }
                    } else {
                        // Any non-image response is read as JSON. A parse failure leaves the bean
                        // null, and that passes the check without storing "responseBody".
                        var miniQRResponseBean: MiniQRResponseBean? = null
                        try {
                            miniQRResponseBean =
                                Gson().fromJson(responseBody.string(), MiniQRResponseBean::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A non-zero errcode throws IllegalStateException with "errcode: errmsg"
                        // as the message, which fails the share.
                        check(miniQRResponseBean == null || miniQRResponseBean.errcode == 0) {
                            miniQRResponseBean?.errcode.toString() + ": " + miniQRResponseBean?.errmsg
                        }
                    }
                    // The cover is fetched again only if showShare had no bitmap. Synchronous
                    // Glide calls are fine here because this runs on io.
                    if (mSharePolicy?.shareContent?.bitmap == null) {
                        mSharePolicy?.shareContent?.bitmap =
                            Glide.with(mContext)
                                .asBitmap()
                                .load(dynamic?.videoBean?.cover?.url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    }
                    // 生成下载二维码
                    val qrCodeContent = SystemRepository.getAppConfigBean(mContext).invite?.getApp_download_url()
                    // The app download QR is 58dp, drawn in black with the app icon in the middle.
                    mSharePolicy?.shareContent?.catLogoBitmap = QRCodeEncoder.syncEncodeQRCode(
                        qrCodeContent,
                        BGAQRCodeUtil.dp2px(mContext, 58f),
                        Color.BLACK,
                        BitmapFactory.decodeResource(mContext.resources, R.mipmap.icon)
                    )
                    // The avatar is sent as 50dp bytes only when a URL exists. Otherwise the
                    // layout keeps the default picture.
                    if (dynamic?.userInfoBean?.avatar?.url != null) {
                        mSharePolicy?.shareContent?.bytes =
                            getBitmap2Bytes(
                                Glide.with(mContext)
                                    .asBitmap()
                                    .load(dynamic.userInfoBean?.avatar?.url)
                                    .submit(
                                        ScreenUtil.dp2px(mContext, 50f),
                                        ScreenUtil.dp2px(mContext, 50f)
                                    ).get()
                            )
                    }
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                    throw IllegalStateException("error data:" + e.message)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    throw IllegalStateException("error data:" + e.message)
                }
                shareBitmapMap
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscribeForV2<HashMap<String, Any?>>() {
                override fun onFailure(
                    message: String?,
                    code: Int
                ) {
                    mRootView.showSnackWarningMessage(mContext.getString(R.string.share_fail))
                }

                override fun onException(throwable: Throwable?) {
                    mRootView.showSnackWarningMessage(mContext.getString(R.string.share_fail))
                }

                override fun onSuccess(stringMap: HashMap<String, Any?>) {
                    buildWeChatCircleShareView(stringMap)
                }
            })
    }

    /**
     * Builds the poster off-screen, turns it into a bitmap, and shares that to Moments. It needs
     * stringMap["responseBody"] to hold the mini program code bytes.
     */
    fun buildWeChatCircleShareView(stringMap: HashMap<String, Any?>) {
        val dynamic = mShareDynamic
        val view = mRootView.localLayoutInflater
            .inflate(R.layout.view_wechat_circle_share_video, null)
        val iv_video_cover = view.findViewById<ImageView>(R.id.iv_video_cover)
        val tv_name = view.findViewById<TextView>(R.id.tv_name)
        val tv_count = view.findViewById<TextView>(R.id.tv_count)
        val tv_time = view.findViewById<TextView>(R.id.tv_time)
        val iv_share_qr = view.findViewById<ImageView>(R.id.iv_share_qr)/* QrCodeView */
        val iv_share_mini = view.findViewById<ImageView>(R.id.iv_share_mini)/* MiniCodeView */
        val tv_service = view.findViewById<TextView>(R.id.tv_service)
        val avatar = view.findViewById<UserAvatarView>(R.id.iv_user_avatar)
        // The default avatar is set first, so the poster has a face even when no avatar bytes were
        // loaded.
        avatar.ivAvatar.setImageResource(R.mipmap.pic_default_secret)
        tv_name.text = dynamic?.videoBean?.title ?: ""
        tv_count.text =
            (dynamic?.videoBean?.formatPlayCount() ?: 0).toString() + "播放 · " + (dynamic?.feed_digg_count ?: 0) + "点赞 · " + (dynamic?.feed_comment_count ?: 0) + "评论" // todo 多语言替换
        tv_time.text = mContext.getString(
            R.string.send_time_format,
            TimeUtils.getStandardTimeWithYeay(TimeUtils.utc2LocalLong(dynamic?.created_at))
        )
        tv_service.text = mContext.getString(
            R.string.service_year_format,
            UIUtils.getTSServiceYear()
        )
        Glide.with(iv_video_cover.context).load(mSharePolicy?.shareContent?.catLogoBitmap)
            .into(iv_share_qr)

        // 用户头像
        mSharePolicy?.shareContent?.bytes?.let {
            Glide.with(iv_video_cover.context)
                .load(it)
                .into(avatar.ivAvatar)
        }

        // 视频封面
        Glide.with(iv_video_cover.context)
            .load(mSharePolicy?.shareContent?.bitmap)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    iv_video_cover.setImageDrawable(resource)
                    // The key is absent when the mini program response was JSON rather than an
                    // image; there is no code to put on the poster then.
                    val bytes = stringMap["responseBody"] as? ByteArray
                    if (bytes == null) {
                        mRootView.showSnackWarningMessage(mContext.getString(R.string.share_fail))
                        return
                    }
                    // The loads are nested so the snapshot is taken only after both the cover and
                    // the mini code are drawn.
                    Glide.with(iv_video_cover.context)
                        .load(bytes)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                iv_share_mini.setImageDrawable(resource)
                                val width: Int = DeviceUtils.getScreenWidth(view.context)
                                // Fixed 375:561 poster shape. For example, a 1080px wide screen
                                // gives 1080*561/375 = 1615px of height.
                                val height: Int = width * 561 / 375
                                ScreenUtil.layoutView(view, width, height)
                                // The snapshot replaces the cover bitmap in the share content, so
                                // Moments receives the whole poster.
                                mSharePolicy?.shareContent?.bitmap =
                                    ScreenUtil.getCacheBitmapFromView(view)
                                mSharePolicy?.shareMoment(
                                    (mRootView as TSFragment<*>).getActivity(),
                                    this@HezeVideoListPresenter
                                )
                                mRootView.showSnackSuccessMessage(mContext.getString(R.string.weichat_loading))
                            }
                        })
                }
            })
    }

    /**
     * 视频推荐分类变更后，刷新列表或同步对应条目的推荐分类
     *
     * @param bundle
     */
    @Subscriber(tag = "event_update_video_recommend")
    fun updateVideoRecommend(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        val detail =
            bundle.getParcelable<DynamicDetailBean>("dynamic_detail_data")
        var changes = bundle.getStringArrayList("changes")
        if (changes == null) {
            changes = ArrayList()
        }
        // Without the bean nothing can be matched, so the event is dropped.
        detail ?: return
        // When a change affects what this tab lists, it reloads. Otherwise only the matching
        // item's types are patched in place.
        if (mRootView.dynamicType == "recommended" && (changes.contains("category") || changes.contains(
                "home"
            ))
        ) {
            mRootView.refreshDataWithNoAnimation()
            return
        } else if (mRootView.dynamicType == "hot" && changes.contains("hot")) {
            mRootView.refreshDataWithNoAnimation()
            return
        }
        val dataPositon =
            getCurrenPosiotnInDataList(detail.feed_mark)
        if (dataPositon != -1) {
            mRootView.listDatas[dataPositon]
                .recommendedTypes = detail.recommendedTypes
        }
    }
}
