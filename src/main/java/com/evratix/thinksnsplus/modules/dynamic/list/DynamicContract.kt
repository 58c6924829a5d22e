package com.evratix.thinksnsplus.modules.dynamic.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean

/**
 * A list of feeds: which feeds it shows (type, keyword) and the actions on a feed.
 */
interface DynamicContract {
    /**
     * The view of a feed list whose rows are DynamicDetailBean. P is the presenter it is paired
     * with.
     */
    interface View<P : Presenter> : ITSListView<DynamicDetailBean, P> {
        /**
         * The kind of feed the list shows. keyWord narrows the list further and may be null.
         */
        var dynamicType: String
        var keyWord: String?
        fun initAdoptQAPopWindwow(mShareDynamic: DynamicDetailBean?)
        fun initAdvert(listDatas: MutableList<RealAdvertListBean>?)
        fun initPutCategoryPopWindwow(detailBean: DynamicDetailBean?)
        fun closeInputView()
        fun getActivityId(): Long
        fun getCollectType(): String
        fun getInfoId(): Long
        fun getQATopicId(): Long
        fun getRecommendedAt(): Long?
        fun getSourceId(): Long
        fun onlyVideo(): Int
        fun refreshDataWithNoAnimation()
        fun showBottomView(isShow: Boolean)

        /**
         * Asks to confirm deleting the feed.
         */
        fun showDeleteTipPopupWindow(dynamicDetailBean: DynamicDetailBean)
        fun showNewDynamic(position: Int, isForward: Boolean)
    }

    /**
     * A list presenter for feeds. handleCollect has an empty default, so only an implementation
     * that overrides it collects anything.
     */
    interface Presenter : ITSListPresenter<DynamicDetailBean> {
        fun adoptQAAnswer(mShareDynamic: DynamicDetailBean?)

        /**
         * Takes the feed off the list and off the server.
         */
        fun deleteDynamic(dynamicBean: DynamicDetailBean?)

        /**
         * Collects the feed, or stops collecting it.
         */
        fun handleCollect(dynamicBean: DynamicDetailBean?) {}
    }
}
