package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * An order: the header (address, goods, prices, order info and the unpaid order's actions), its
 * expresses as rows, and the buyer's confirmation of receipt.
 */
class OrderDetailFragment : TSListFragment<OrderDetailContract.Presenter, ExpressInfoBean>(), OrderDetailContract.View {

    private lateinit var mGoodsOrder: GoodsOrderBean
    private lateinit var mHeader: OrderDetailHeader
    private lateinit var mConfirm: View

    override fun getBodyLayoutId() = R.layout.fragment_order_detail

    override fun setCenterTitle(): String = getString(R.string.goods_order_detail)

    override fun isLoadingMoreEnable() = false

    override fun initView(rootView: View) {
        // The order is required: the fragment fails at once if it was opened without one.
        mGoodsOrder = requireArguments().getParcelable(BUNDLE_ORDER)!!
        super.initView(rootView)
        mHeader = OrderDetailHeader(this, requireArguments().getBoolean(BUNDLE_IS_SALE_ORDER))
        // The header is added after super.initView, which sets up the list that holds it.
        mHeaderAndFooterWrapper.addHeaderView(mHeader.getHeaderView())
        mConfirm = rootView.findViewById(R.id.tv_confirm_receipt)
        // Confirms whichever order is current, including one replaced after a server update.
        mConfirm.setOnClickListener { mPresenter.confirmOrder(mGoodsOrder) }
        initViewData()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<ExpressInfoBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, express: ExpressInfoBean, position: Int) {
            holder.setText(R.id.tv_title, getString(R.string.goods_order_express, express.company?.name, express.number))
            // The remark and the date are joined with " · ", and any missing part is left out.
            holder.setText(R.id.tv_desc, listOfNotNull(express.remark, express.created_at).joinToString(" · "))
        }
    }

    /**
     * The header stays in sight when the order has no express yet.
     */
    override fun refreshData() {
        super.refreshData()
        mEmptyView.visibility = View.GONE
    }

    override fun getGoodOrder(): GoodsOrderBean = mGoodsOrder

    override fun initViewData() {
        mHeader.bindOrder(mGoodsOrder)
        // Shown only to the buyer (never on a sale order), once the order has at least one
        // express, is paid and is not yet marked received.
        mConfirm.visibility = if (!requireArguments().getBoolean(BUNDLE_IS_SALE_ORDER) && mGoodsOrder.expresses_count > 0
                && mGoodsOrder.pay_status == OrderDetailPresenter.PAY_STATUS_PAID && mGoodsOrder.status != OrderDetailPresenter.STATUS_RECEIVED) View.VISIBLE else View.GONE
    }

    /**
     * Allows another payment attempt after the one started from repay ends.
     */
    override fun updatePayButtonState() = mHeader.setRepayEnabled(true)

    /**
     * Goods are commented on their own screen.
     */
    override fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) = GoodsDetailActivity.startGoodsDetailActivity(mActivity, goodsOrderBean.commodity)

    override fun updateGoodsOrder() {
        initViewData()
        // Other screens listening under this tag get the changed order.
        EventBus.getDefault().post(mGoodsOrder, EVENT_UPDATE_GOODS_ORDER)
    }

    override fun getCurrentActivity(): Activity = mActivity

    override fun confirmOrderSuccess(goodsOrderBean: GoodsOrderBean) {
        // The server's copy replaces the local order, so the status shown is the server's.
        mGoodsOrder = goodsOrderBean
        updateGoodsOrder()
        showSnackSuccessMessage(getString(R.string.goods_order_received))
    }

    override fun canceledOrderSuccess(data: GoodsOrderBean) {
        mGoodsOrder = data
        updateGoodsOrder()
        showSnackSuccessMessage(getString(R.string.cancled_order))
    }

    override fun showPayResultPop(payTag: Int, errorTipStr: String?) {
        if (payTag == OrderDetailPresenter.PAY_SUCCESS) showSnackSuccessMessage(getString(R.string.goods_order_paid)) else showSnackErrorMessage(errorTipStr)
    }

    override fun updateAddressSuccess(address: GoodsAddressBean) {
        // The address is changed locally only after the server accepted it.
        mGoodsOrder.address = address
        updateGoodsOrder()
    }

    override fun showGoodsBuyLimitPop(tipStr: String) = showSnackWarningMessage(tipStr)

    /**
     * Offers the buyer's addresses on the server; the one picked becomes the order's.
     */
    fun changeAddress() {
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().shopClient.goodsAddressList
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ addresses ->
                    AlertDialog.Builder(mActivity)
                            .setItems(addresses.map { "${it.name} ${it.province}${it.city}${it.county}${it.detail}" }.toTypedArray()) { _, which ->
                                mPresenter.udpateOrderAddress(addresses[which])
                            }
                            .show()
                }, { showSnackErrorMessage(getString(R.string.err_net_not_work)) })
    }

    /**
     * The order is cancelled only after the user confirms in the tip popup.
     */
    fun cancelOrder() = showDeleteTipPopupWindow(getString(R.string.goods_order_cancel), { mPresenter.canceledOrder(mGoodsOrder) }, true)

    fun repay() {
        // The pay lambda must hide the popup it belongs to, so the popup is declared first and
        // assigned after.
        var popup: ActionPopupWindow? = null
        val pay = { payType: String ->
            popup?.hide()
            mHeader.setRepayEnabled(false)
            mPresenter.continueToPay(payType)
        }
        popup = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.alipay))
                .item2Str(getString(R.string.wxpay))
                .bottomStr(getString(R.string.cancel))
                .isFocus(true)
                .isOutsideTouch(true)
                .item1ClickListener { pay(OrderDetailPresenter.PAY_TYPE_ALIPAY) }
                .item2ClickListener { pay(OrderDetailPresenter.PAY_TYPE_WECHAT) }
                .bottomClickListener { popup?.hide() }
                .build()
        popup.show()
    }

    companion object {
        const val BUNDLE_ORDER = "bundle_data_order"
        const val BUNDLE_IS_SALE_ORDER = "bundle_is_sale_order"
        const val EVENT_UPDATE_GOODS_ORDER = "event_update_goods_order"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = OrderDetailFragment().apply { arguments = bundle }
    }
}
