package com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory

import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository

/**
 * The signed-in user's paid goods orders, newest first.
 */
class PurchaseHistoryListPresenter(rootView: ITSListView<GoodsOrderBean, PurchaseHistoryListPresenter>) :
        AppListPresenter<ITSListView<GoodsOrderBean, PurchaseHistoryListPresenter>, GoodsOrderBean>(rootView) {

    private val mRepository = ShopRepository(mServiceManager)

    /**
     * Narrowed to the signed-in user and to paid orders. No page size is passed.
     */
    override fun load(maxId: Long) = mRepository.getMyOrderList(IShopRepository.ROLE_USER, AppApplication.getCurrentUserId(), null, null, null,
            PAY_STATUS_PAID, null, null, null, null, maxId, null, null)

    companion object {
        // A String, because it is sent as a query filter. It is not the Int used on the order
        // bean.
        const val PAY_STATUS_PAID = "1"
    }
}
