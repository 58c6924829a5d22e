package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Cart lines: the goods, its price and quantity, with buttons to change the quantity by one and to
 * delete the line.
 */
class ShoppingCartAdapter(context: Context, datas: List<ShoppingCartOrderBean>,
                          private val onQuantityChange: (ShoppingCartOrderBean, Int) -> Unit,
                          private val onDelete: (ShoppingCartOrderBean) -> Unit) :
        CommonAdapter<ShoppingCartOrderBean>(context, R.layout.item_shopping_cart, datas) {

    override fun convert(holder: ViewHolder, line: ShoppingCartOrderBean, position: Int) {
        holder.setText(R.id.tv_goods_title, line.commodity?.title)
        holder.setText(R.id.tv_goods_price, line.commodity?.let { GoodsListAdapter.priceText(mContext, it) })
        holder.setText(R.id.tv_quantity, line.quantity.toString())
        // Minus does nothing at one, so the quantity never drops below one from here.
        holder.setOnClickListener(R.id.tv_minus) { if (line.quantity > 1) onQuantityChange(line, line.quantity - 1) }
        // No upper bound here. The adapter only asks; line.quantity changes when the presenter
        // succeeds.
        holder.setOnClickListener(R.id.tv_plus) { onQuantityChange(line, line.quantity + 1) }
        holder.setOnClickListener(R.id.tv_delete) { onDelete(line) }
    }

    companion object {
        /**
         * The member's share of the order's goods price (0 without a member price).
         */
        @JvmStatic
        fun getGoodsMemberPrice(goodsOrder: GoodsOrderBean): Long = goodsOrder.commodity?.member_price ?: 0
    }
}
