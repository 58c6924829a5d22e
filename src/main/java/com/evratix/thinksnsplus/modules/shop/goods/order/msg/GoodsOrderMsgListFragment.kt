package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.detail.OrderDetailFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.simple.eventbus.Subscriber

/**
 * The signed-in user's goods orders: those they bought, under each shopkeeper, or with the
 * argument role "shopkeeper" those of their shop, under each buyer. An order opens its detail.
 */
class GoodsOrderMsgListFragment : TSListFragment<GoodsOrderMsgListPresenter, GoodsOrderBean>() {

    /**
     * Missing arguments, or any role other than "shopkeeper", give the buyer's orders.
     */
    private val isSaleOrder get() = arguments?.getString(BUNDLE_ROLE) == ROLE_SHOPKEEPER

    override fun setCenterTitle(): String = getString(R.string.goods_order_msg)

    override fun initView(rootView: View) {
        // Created before super.initView. The role is fixed for the life of this presenter.
        GoodsOrderMsgListPresenter(this, if (isSaleOrder) ROLE_SHOPKEEPER else ROLE_USER)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = MultiItemTypeAdapter(mActivity, mListDatas).apply {
        // true for a buyer's list, false for the shop's.
        addItemViewDelegate(GoodsMuilteOrderContentAdapter(!isSaleOrder))
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            // The detail gets the bean at that position and whether it is a sale.
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) =
                    OrderDetailActivity.start(mActivity, mListDatas[position], isSaleOrder)

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
    }

    override fun useEventBus() = true

    /**
     * An order changed in its detail comes back at its place.
     */
    @Subscriber(tag = OrderDetailFragment.EVENT_UPDATE_GOODS_ORDER)
    fun onGoodsOrderUpdated(order: GoodsOrderBean) {
        // Matched by id. An order that is not in the loaded pages is ignored.
        val position = mListDatas.indexOfFirst { it.id == order.id }
        if (position >= 0) {
            // The whole bean is replaced, so every field the detail changed is shown.
            mListDatas[position] = order
            refreshData()
        }
    }

    companion object {
        const val BUNDLE_ROLE = "role"
        const val ROLE_USER = "user"
        const val ROLE_SHOPKEEPER = "shopkeeper"

        @JvmStatic
        fun newInstance(bundle: Bundle?) = GoodsOrderMsgListFragment().apply { arguments = bundle }
    }
}
