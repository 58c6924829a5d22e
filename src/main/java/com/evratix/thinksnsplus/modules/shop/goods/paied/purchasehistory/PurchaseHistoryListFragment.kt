package com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The goods the signed-in user bought, newest first.
 */
class PurchaseHistoryListFragment : TSListFragment<PurchaseHistoryListPresenter, GoodsOrderBean>() {

    /**
     * No toolbar of its own.
     */
    override fun showToolbar() = false

    override fun initView(rootView: View) {
        PurchaseHistoryListPresenter(this)
        super.initView(rootView)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<GoodsOrderBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, order: GoodsOrderBean, position: Int) {
            holder.setText(R.id.tv_title, order.commodity?.title)
            // Arguments in the order goods_order_desc expects: quantity, total score with the
            // currency name, creation time.
            holder.setText(R.id.tv_desc, getString(R.string.goods_order_desc, order.quantity,
                    getString(R.string.kown_price_score, order.total_score, SystemRepository.getCurrencyName(mActivity)), order.created_at))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = PurchaseHistoryListFragment().apply { arguments = bundle }
    }
}
