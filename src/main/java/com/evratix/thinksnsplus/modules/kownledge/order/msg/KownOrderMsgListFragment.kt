package com.evratix.thinksnsplus.modules.kownledge.order.msg

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * The orders of the signed-in author's knowledge items, newest first: who bought what, for how much.
 */
open class KownOrderMsgListFragment : TSListFragment<KownOrderMsgListPresenter, KownledgeOrderBean>() {

    /**
     * Sent to the server as the role; a subclass overrides it to list another side of the orders.
     */
    protected open val role = "author"

    override fun setCenterTitle(): String = getString(R.string.kown_order_msg)

    override fun initView(rootView: View) {
        // The role is read once, when the presenter is built.
        KownOrderMsgListPresenter(this, role)
        super.initView(rootView)
    }

    /**
     * Paging continues from the last row's id; an empty page gives 0.
     */
    override fun getMaxId(data: List<KownledgeOrderBean>) = data.lastOrNull()?.id ?: 0L

    protected open fun describe(order: KownledgeOrderBean, amount: String): String =
            getString(R.string.kown_order_msg_desc, order.user?.name, amount, order.created_at)

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<KownledgeOrderBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, order: KownledgeOrderBean, position: Int) {
            holder.setText(R.id.tv_title, order.knowledge?.title)
            holder.setText(R.id.tv_desc, describe(order, when {
                // Code orders show no amount, and an amount of 0 shows as free.
                order.pay_type == "code" -> getString(R.string.kownledge_activation_code)
                order.amount == 0L -> getString(R.string.kown_free)
                else -> getString(R.string.kown_price_score, order.amount, SystemRepository.getCurrencyName(mActivity))
            }))
        }
    }.apply {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // An order without an item opens nothing.
                mListDatas[position].knowledge?.let { KownledgeDetailActivity.startActivity(mActivity, it) }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = KownOrderMsgListFragment().apply { arguments = bundle }
    }
}
