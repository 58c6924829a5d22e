package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * @Describe 订单详情页面
 *
 */
class OrderDetailActivity : TSActivity<OrderDetailPresenter, OrderDetailFragment>() {

    companion object {
        /**
         *
         * @param context
         * @param goodsOrderBean
         * @param isSaleOrder true 卖家订单  false 买家订单
         */
        fun start(context: Context, goodsOrderBean: GoodsOrderBean, isSaleOrder: Boolean) {
            // Opens the order detail screen; the order and the seller/buyer flag travel as extras
            // read back by the fragment.
            val intent = Intent(context, OrderDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(OrderDetailFragment.BUNDLE_ORDER, goodsOrderBean)
            bundle.putBoolean(OrderDetailFragment.BUNDLE_IS_SALE_ORDER, isSaleOrder)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getFragment(): OrderDetailFragment {
        // Hands the launch extras straight to the fragment, which reads the keys start() uses.
        return OrderDetailFragment.newInstance(intent.extras);
    }

    override fun componentInject() {
        // Runs after the container fragment exists, since the presenter module is built around it
        // as the contract view.
        DaggerOrderDetailPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .orderDetailPresenterModule(OrderDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
