package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationOption
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.video.HezeVideoBean
import kotlinx.android.synthetic.main.fragment_goods_video.*
import java.util.Objects

class GoodsBannerVideoFragment : TSFragment<IBasePresenter>(), VideoAllCallBack {

    companion object {
        const val BUNDLE_DATA_GOODS_KEY = "bundle_data_goods"
        const val BUNDLE_VIDEO_KEY = "bundle_video"

        fun newInstanceWithGoods(goodsBean: GoodsBean): GoodsBannerVideoFragment {
            return GoodsBannerVideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_DATA_GOODS_KEY, goodsBean)
                }
            }
        }

        fun newInstanceWithVideo(video: HezeVideoBean): GoodsBannerVideoFragment {
            return GoodsBannerVideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_VIDEO_KEY, video)
                }
            }
        }
    }

    private var goodsBean: GoodsBean? = null

    private var videoBean: HezeVideoBean? = null

    var isPlay: Boolean = false

    var isPause: Boolean = false

    lateinit var orientationUtils: OrientationUtils

    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setStatusbarGrey(): Boolean {
        return videoBean == null
    }

    override fun setUseSatusbar(): Boolean {
        return videoBean == null
    }

    override fun setToolBarBackgroud(): Int {
        // With a video argument the status bar is not used and the toolbar background is black;
        // otherwise the base colour applies.
        return if (setUseSatusbar()){
            super.setToolBarBackgroud()
        }else{
            R.color.black
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isPlay && !isPause) {
            //配置切换
            videoplayer.onConfigurationChanged(mActivity, newConfig, orientationUtils, showActionBar(), showStatusBar());
        }
    }

    private fun showActionBar(): Boolean {
        return true
    }

    private fun showStatusBar(): Boolean {
        return true
    }

    private fun canEnableOrientation(): Boolean {
        return true
    }

    private val isLockedLandscape: Boolean
        get() = false


    private fun getOrientationOption(): OrientationOption? {
        return null;
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_video
    }

    /**
     * 显示全屏状态的ui
     */
    private fun onFullscreenDone() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video bean is read in onCreate, before the status bar and toolbar overrides are
        // queried, since those choose their result by whether videoBean is null.
        videoBean = arguments?.getParcelable(BUNDLE_VIDEO_KEY)
    }

    private fun setupGoodsMedia(media: GoodsBean.MediaBean) {
        // Orientation tracking stays off until playback starts; onPrepared() turns it on then.
        orientationUtils.isEnable = false
        if (videoplayer.fullscreenButton != null) {
            videoplayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startFullscreen()
                    onFullscreenDone()
                }
            })
        }
        //增加封面
        val coverView = ImageView(context)
        // A missing video or image URL becomes an empty string, so the player and Glide still
        // receive a non-null value.
        val videoUrl = media.video?.url
        Glide.with(context!!)
                .load(media.image?.url ?: "")
            .signature(ObjectKey(media.image?.url ?: ""))
                .into(coverView)

        videoplayer.getTitleTextView().setVisibility(View.GONE)

        videoplayer.getBackButton().setVisibility(View.GONE)
        //设置播放URL
        GSYVideoOptionBuilder()
                .setThumbImageView(coverView)
                .setUrl(videoUrl ?: "")
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f).setVideoAllCallBack(this).build(videoplayer)

    }

    private fun setupVideoBean(media: HezeVideoBean) {
        orientationUtils.isEnable = false
        if (videoplayer.fullscreenButton != null) {
            videoplayer.fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    startFullscreen()
                    onFullscreenDone()
                }
            })
        }
        //增加封面
        val coverView = ImageView(context)
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP)

        Glide.with(context!!)
                .load(media.cover?.url ?: "")
                .signature(ObjectKey(media.cover?.url ?: ""))
                .into(coverView)

        videoplayer.getTitleTextView().setVisibility(View.GONE)

        videoplayer.getBackButton().setVisibility(View.GONE)
        //设置播放URL
        GSYVideoOptionBuilder()
                .setThumbImageView(coverView)
                .setUrl(media.path)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f).setVideoAllCallBack(this).build(videoplayer)
        // Clicking the start button right after building makes a standalone video autoplay, while
        // goods media waits for the user to tap.
        videoplayer.startButton.performClick()
    }

    override fun initData() {
        if (videoBean != null) {
            // A video argument takes priority; the goods argument is read only when no video was
            // supplied.
            setupVideoBean(videoBean!!)
        } else {
            if (arguments != null) {
                goodsBean = arguments!!.getParcelable(BUNDLE_DATA_GOODS_KEY)
                // A goods bean without photos sets up no media.
                if (goodsBean != null && goodsBean!!.photos.getOrNull(0) != null) {
                    setupGoodsMedia(goodsBean!!.photos[0])
                }
            }
        }
    }


    override fun initView(rootView: View?) {
        super.initView(rootView)
        // orientationUtils is created here, after the view exists; the setup methods, lifecycle
        // callbacks and back handling all dereference it, so initData must run after initView.
        orientationUtils = OrientationUtils(mActivity, videoplayer, getOrientationOption())
    }


    override fun onBackPressed(): Boolean {
        //先返回正常状态
        orientationUtils.backToProtVideo()
        return GSYVideoManager.backFromWindowFull(context)
    }

    fun startFullscreen() {
        // Orientation is resolved only when not already landscape (isLand == 1), so a second click
        // does not rotate back.
        if (orientationUtils.isLand != 1) {
            orientationUtils.resolveByClick()
        }
        videoplayer.startWindowFullscreen(mActivity, showActionBar(), showStatusBar())
    }


    override fun onPause() {
        super.onPause()
        videoplayer.getCurrentPlayer().onVideoPause()
        orientationUtils.isPause = true
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        videoplayer.getCurrentPlayer().onVideoResume()
        orientationUtils.isPause = false
        isPause = false
    }

    override fun onDestroyView() {
        // The current player is released only if playback ever started; before that there is
        // nothing to release.
        if (isPlay) {
            videoplayer.currentPlayer.release()
        }
        orientationUtils.releaseListener()
        super.onDestroyView()
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        // Playback must not begin before orientationUtils exists; this fails with a message
        // instead of an uninitialized-property error.
        Objects.requireNonNull(orientationUtils, "initVideo() or initVideoBuilderMode() first")
        // With canEnableOrientation true and isLockedLandscape false, orientation tracking is
        // enabled once playback starts.
        orientationUtils.isEnable = canEnableOrientation() && !isLockedLandscape
        // Setting isPlay here is what allows onConfigurationChanged and onDestroyView to act on
        // the player.
        isPlay = true
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // This callback puts the player back to portrait.
        orientationUtils.backToProtVideo()

    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
    }


    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }
}
