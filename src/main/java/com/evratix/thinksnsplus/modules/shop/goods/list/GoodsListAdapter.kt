package com.evratix.thinksnsplus.modules.shop.goods.list

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Goods cards: picture, title and price; in brand mode the title leads with the brand.
 */
class GoodsListAdapter(context: Context, datas: List<GoodsBean>) : CommonAdapter<GoodsBean>(context, R.layout.item_goods_list, datas) {

    /**
     * Category mode is the default: titles without the brand.
     */
    private var categoryMode = true

    fun setCategoryMode(categoryMode: Boolean) {
        this.categoryMode = categoryMode
        // Redraws every card, since the title format depends on the mode.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, goods: GoodsBean, position: Int) {
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_pic), goods.photos?.firstOrNull()?.image?.url)
        // In brand mode a goods with a brand reads "Brand · Title"; goods without a brand keep
        // their bare title.
        holder.setText(R.id.tv_goods_title, if (categoryMode || goods.brand == null) goods.title else "${goods.brand.name} · ${goods.title}")
        // Uses the same price text as the goods detail screen.
        holder.setText(R.id.tv_goods_price, priceText(mContext, goods))
    }

    companion object {
        /**
         * "score" goods cost the app's currency, the others money.
         */
        fun priceText(context: Context, goods: GoodsBean): String = if (goods.type == SendGoodsDataBean.GOODS_TYPE_SCORE)
            "${goods.score} ${SystemRepository.getCurrencyName(context)}" else ShopUtils.convertPriceToStr(context, goods.market_price)
    }
}
