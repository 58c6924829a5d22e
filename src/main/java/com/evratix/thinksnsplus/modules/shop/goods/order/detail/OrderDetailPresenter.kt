package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import com.alipay.sdk.app.PayTask
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * The order detail: its express rows, and what the buyer does with the order. The order shown
 * follows each change the server accepted.
 */
@FragmentScoped
class OrderDetailPresenter @Inject
constructor(rootView: OrderDetailContract.View, private val mShopRepository: ShopRepository) :
        AppBasePresenter<OrderDetailContract.View>(rootView), OrderDetailContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // With no order there is nothing to ask for, and the view is told nothing.
        val order = mRootView.getGoodOrder() ?: return
        // Express rows come as one list. A failure reaches the view without a throwable, just
        // before the snack error shown by request.
        request(mShopRepository.getExpressList(order.id), { mRootView.onNetResponseSuccess(it, isLoadMore) }) {
            mRootView.onResponseError(null, isLoadMore)
        }
    }

    // Express rows are never cached, so the view is handed null at once.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) = mRootView.onCacheResponseSuccess(null, isLoadMore)

    // Express rows are never stored locally.
    override fun insertOrUpdateData(data: List<ExpressInfoBean>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun confirmOrder(goodsOrderBean: GoodsOrderBean) {
        request(mShopRepository.orderConfirm(goodsOrderBean.id), {
            // The bean changes only once the server accepts, so a refused confirm leaves the shown
            // order as it was.
            goodsOrderBean.status = STATUS_RECEIVED
            mRootView.confirmOrderSuccess(goodsOrderBean)
        })
    }

    override fun canceledOrder(goodsOrderBean: GoodsOrderBean) {
        request(mShopRepository.cancelOrder(goodsOrderBean.id), {
            goodsOrderBean.pay_status = PAY_STATUS_CANCELLED
            mRootView.canceledOrderSuccess(goodsOrderBean)
        })
    }

    override fun udpateOrderAddress(address: GoodsAddressBean) {
        val order = mRootView.getGoodOrder() ?: return
        // Only the address id is passed; the view takes the new address only after the server
        // accepts.
        request(mShopRepository.deleteGoddsOrderById(order.id, null, null, null, null, address.id), {
            mRootView.updateAddressSuccess(address)
        })
    }

    /**
     * The buyer comments once the goods are received, and only once.
     */
    override fun checkCanSendingComment(goodsOrderBean: GoodsOrderBean) {
        // checkSendingOrSendFailedComment is always false here, so the test comes down to received
        // and not yet commented.
        if (goodsOrderBean.status == STATUS_RECEIVED && !goodsOrderBean.commented && !checkSendingOrSendFailedComment(goodsOrderBean)) {
            mRootView.goSendGoodsComment(goodsOrderBean)
        } else {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.goods_order_cannot_comment))
        }
    }

    /**
     * Comments are sent from the goods' own screen, so none of this order is pending here.
     */
    override fun checkSendingOrSendFailedComment(goodsOrderBean: GoodsOrderBean) = false

    /**
     * Asks the server for the order's payment again and hands it to the pay SDK of payType; the
     * order turns paid only when the SDK says so.
     */
    override fun continueToPay(payType: String) {
        val order = mRootView.getGoodOrder() ?: return
        val activity = mRootView.getCurrentActivity()
        request(mShopRepository.rePayOrder(order.id, payType)
                .observeOn(Schedulers.io())
                .map {
                    if (payType == PAY_TYPE_ALIPAY) {
                        // Only a resultStatus equal to ALIPAY_PAID counts as paid. Any other
                        // status, or none, shows the not-completed pop.
                        PayTask(activity).payV2(it.pay_info, true)["resultStatus"] == ALIPAY_PAID
                    } else {
                        // WeChat tells its own callback screen how the payment went; until then the
                        // order stays unpaid.
                        WXAPIFactory.createWXAPI(activity, null).sendReq(PayReq().apply { prepayId = it.pay_info })
                        false
                    }
                }, { paid ->
            mRootView.updatePayButtonState()
            if (paid) {
                // pay_status is set before updateGoodsOrder, so the view redraws from the paid
                // bean.
                order.pay_status = PAY_STATUS_PAID
                mRootView.updateGoodsOrder()
                mRootView.showPayResultPop(PAY_SUCCESS)
            } else {
                mRootView.showPayResultPop(PAY_FAILED, mContext.getString(R.string.goods_order_pay_not_completed))
            }
        }) { mRootView.updatePayButtonState() }
    }

    /**
     * Runs the request and hands its result to onSuccess on the main thread; a refusal or a failure
     * is shown as an error, after onError.
     */
    private fun <T> request(observable: Observable<T>, onSuccess: (T) -> Unit, onError: () -> Unit = {}) {
        // This comes after any observeOn of the caller, so every callback touches the view on the
        // main thread.
        addSubscrebe(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<T>() {
                    override fun onSuccess(data: T) = onSuccess(data)

                    override fun onFailure(message: String?, code: Int) {
                        // onError runs first; the snack message follows.
                        onError()
                        mRootView.showSnackErrorMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        onError()
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                    }
                }))
    }

    companion object {
        const val PAY_TYPE_ALIPAY = "alipay"
        const val PAY_TYPE_WECHAT = "wechat"
        const val PAY_SUCCESS = 1
        const val PAY_FAILED = 0
        const val PAY_STATUS_PAID = 1
        const val PAY_STATUS_CANCELLED = 4
        const val STATUS_RECEIVED = 1
        /**
         * This is compared with Alipay's resultStatus string, not with a pay status number.
         */
        private const val ALIPAY_PAID = "9000"
    }
}
