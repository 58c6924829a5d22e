package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.ITSListView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

/**
 * The signed-in user's goods orders, newest first: those they made (role "user") or those of their
 * shop (role "shopkeeper").
 */
class GoodsOrderMsgListPresenter(rootView: ITSListView<GoodsOrderBean, GoodsOrderMsgListPresenter>, private val role: String) :
        AppListPresenter<ITSListView<GoodsOrderBean, GoodsOrderMsgListPresenter>, GoodsOrderBean>(rootView) {

    private val mRepository = ShopRepository(mServiceManager)

    /**
     * Only the role, the maxId cursor and the page size are set. Every other filter is null.
     */
    override fun load(maxId: Long) = mRepository.getMyOrderList(role, null, null, null, null, null, null, null, null, null,
            maxId, TSListFragment.DEFAULT_PAGE_SIZE, null)
}
