package com.evratix.thinksnsplus.modules.heze_video.list

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract

/**
 * Contract for the video list screen. It extends the dynamic list contract with recommend, delete
 * and share actions.
 */
interface HezeVideoListContract{
    interface View<P:Presenter> :DynamicContract.View<P>{
        fun isCategoryList():Boolean
        fun initRecommendPopupWindow(dynamicDetailBean: DynamicDetailBean)
        /**
         * Replaces the banner header items with these videos.
         */
        fun updateBanner(data:List<DynamicDetailBean>)
        var userId:Long?
        var categoryOrder:String?
    }

    /**
     * Presenter for the video list, adding server updates for recommending, deleting and sharing
     * videos.
     */
    interface Presenter :DynamicContract.Presenter{
        /**
         * 向服务器 更新推荐状态
         */
        fun handleVideoRecommend(putId: MutableList<String>, delId: MutableList<String>, dynamicDetailBean: DynamicDetailBean?)

        /**
         * 向服务器更新 删除 状态
         */
        fun delVideo(dynamicDetailBean: DynamicDetailBean?)
        /**
         * The share beans list the targets offered for this video.
         */
        fun shareVideo(dynamicDetailBean: DynamicDetailBean,
                       umShareBeans: ArrayList<UmengSharePolicyImpl.ShareBean>)
    }


}
