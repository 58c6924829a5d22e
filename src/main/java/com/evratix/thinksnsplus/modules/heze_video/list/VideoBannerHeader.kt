package com.evratix.thinksnsplus.modules.heze_video.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.youth.banner.Banner
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.utils.HomeTopBannerImageLoaderUtil
import java.util.ArrayList

/**
 * 视频列表顶部的 banner 头部
 */

class VideoBannerHeader(
    private val mContext: Context,
    private var mHeaderInfo: VideoBannerHeaderInfo? = null
) {
    private var rootView: View? = null
    private var banner: Banner? = null
    // 回调数据还是bean
    private var onBannerClick: ((DynamicDetailBean?) -> Unit)? = null

    fun getOnBannerClick(): ((DynamicDetailBean?) -> Unit)? {
        return onBannerClick
    }

    fun getContext(): Context {
        return mContext
    }

    fun getHeaderInfo(): VideoBannerHeaderInfo? {
        return mHeaderInfo
    }

    fun getRootView(): View? {
        return rootView
    }


    /**
     * Does nothing if the banner view is missing. Image and title lists are built from the same
     * items in the same order, so index i matches item i.
     */
    fun bindHeaderInfo(headInfo:VideoBannerHeaderInfo){
        val bannerView = banner ?: return
        mHeaderInfo = headInfo

        bannerView.setDelayTime(headInfo.getDelayTime())
        // 设置指示器
        bannerView.setShape(1, bannerView.resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp))

        // 设置图片加载器
        bannerView.setImageLoader(HomeTopBannerImageLoaderUtil())
        // A missing cover becomes an empty URL, which keeps the list aligned with the items.
        bannerView.setImages(headInfo.getItems().map { it.videoBean?.cover?.url?:"" }.toMutableList())

        // 设置模式
        bannerView.setBannerStyle(5)
        bannerView.setTitleTextSize(getContext().resources.getDimensionPixelSize(R.dimen.size_sub_title))
        bannerView.setBannerTitles(headInfo.getItems().map { it.videoBean?.title?:"" }.toMutableList())

        bannerView.start()
        // Replaces the listener set in init. An out-of-range index or a failing click is printed.
        bannerView.setOnBannerListener { position ->
            try {
                onBannerClick?.invoke(getHeaderInfo()?.getItems()?.get(position))
            }catch (e :Exception){
                e.printStackTrace()
            }
        }
    }

    fun setOnBannerClick(onBannerClick: ((DynamicDetailBean?) -> Unit)?) {
        this.onBannerClick = onBannerClick
    }

    fun setHeaderInfo(headerInfo: VideoBannerHeaderInfo?) {
        this.mHeaderInfo = headerInfo
    }

    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }
    init {

        // Inflated with no parent, so the layout params are set by hand on the next lines.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_banner, null)
        rootView = view
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        banner = view.findViewById<Banner>(R.id.item_banner).also {
            // banner的高度固定一半
            it.layoutParams.height = DeviceUtils.getScreenWidth(mContext) / 2
                it.setOnBannerListener { position ->
                    try {
                        // The item is looked up on click in whatever header info is current. An
                        // index past the end throws, and the error is only printed.
                        onBannerClick?.invoke(getHeaderInfo()?.getItems()?.get(position))
                    }catch (e :Exception){
                        e.printStackTrace()
                    }
                }
        }
        // Binding runs last, because bindHeaderInfo needs the banner found above.
        mHeaderInfo?.run{
            bindHeaderInfo(this)
        }
    }

    fun startBannerAutoPlay(){
        banner?.startAutoPlay()
    }

    fun stopBannerAutoPlay(){
        banner?.stopAutoPlay()
    }



    /**
     * Updates the shown images and titles and the items that click lookups use.
     */
    fun updateBannerData(bannerData:List<DynamicDetailBean>){
        mHeaderInfo?.getItems()?.run { clear(); addAll(bannerData) }
        banner?.update(bannerData.map { it.videoBean?.cover?.url?:"" }.toMutableList(),bannerData.map { it.videoBean?.title?:"" }.toMutableList())
    }

    /**
     * An inner class, so it can only be created through a header instance. Items are exposed as a
     * mutable list and filled by callers.
     */
    inner class VideoBannerHeaderInfo(){
        private val items=ArrayList<DynamicDetailBean>()
        /**
         * Passed directly to the banner's setDelayTime; it defaults to 0 unless set.
         */
        private var delayTime=0
        fun getItems(): ArrayList<DynamicDetailBean> {
            return items
        }

        fun getDelayTime(): Int {
            return delayTime
        }

        fun setDelayTime(delayTime: Int) {
            this.delayTime = delayTime
        }
    }

}
