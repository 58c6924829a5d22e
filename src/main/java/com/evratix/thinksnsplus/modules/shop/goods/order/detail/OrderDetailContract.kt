package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.app.Activity
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * @Describe 订单详情
 *
 */
interface OrderDetailContract {

    /**
     * Screen side of the order detail; list rows are express records.
     */
    interface View : ITSListView<ExpressInfoBean, Presenter> {
        fun getGoodOrder(): GoodsOrderBean?

        fun initViewData()

        fun updatePayButtonState()

        fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean)

        /**
         * Has an empty default body, so implementers need not override it.
         */
        fun goSendGoodsComment2(goodsOrderBean: GoodsOrderBean) {}

        /**
         * 更新列表上的订单状态并刷新
         */
        fun updateGoodsOrder()

        fun getCurrentActivity(): Activity

        fun confirmOrderSuccess(goodsOrderBean: GoodsOrderBean)

        fun canceledOrderSuccess(data: GoodsOrderBean)

        /**
         * errorTipStr defaults to null when only the pay result tag is shown.
         */
        fun showPayResultPop(payTag: Int, errorTipStr: String? = null)

        fun updateAddressSuccess(address: GoodsAddressBean)

        /**
         * 超过限购数量弹窗
         */
        fun showGoodsBuyLimitPop(tipStr: String)
    }

    /**
     * Presenter driving order actions: confirm, cancel, address change, comment checks and
     * repayment.
     */
    interface Presenter : ITSListPresenter<ExpressInfoBean> {
        fun confirmOrder(goodsOrderBean: GoodsOrderBean)

        fun canceledOrder(goodsOrderBean: GoodsOrderBean)

        fun udpateOrderAddress(address: GoodsAddressBean)

        /**
         * 判断是否能进行评论
         */
        fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean)

        /**
         * Returns a Boolean where checkCanSendingComment reports through the view instead.
         */
        fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean): Boolean

        /**
         * 继续支付
         */
        fun continueToPay(payType: String)

    }

}
