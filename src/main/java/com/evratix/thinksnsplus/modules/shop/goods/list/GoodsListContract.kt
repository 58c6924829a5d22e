package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean

interface GoodsListContract {

    /**
     * Goods of a category or a brand, of a user, matching a keyword, as far as each is given; the
     * goods home also shows categories, brands, its advert and the cart count.
     */
    interface View : ITSListView<GoodsBean, Presenter> {
        /**
         * Each of these is sent with every goods page request as it stands at that moment.
         */
        val userId: Long?
        val keyword: String?
        fun getBrandId(): Int?
        fun getCurrenCategoryId(): Long?
        fun getCurrentTabType(): Int
        fun updateGoodsCategories(data: List<GoodsCategoriesBean>)
        /**
         * The presenter asks for at most BRAND_GRID_SIZE brands.
         */
        fun updateGoodsBrands(data: MutableList<BrandBean>)
        fun updateShoppingCartCount(data: ShoppingCartCountBean)
        /**
         * Gets null when the advert request fails.
         */
        fun showTopAdvert(data: RealAdvertListBean?)
    }

    interface Presenter : ITSListPresenter<GoodsBean> {
        fun getShopTopAdvert()
        fun getGoodsCategories()
        fun getGoodsBrands()
        fun getShoppingCartCount()

        /**
         * Drops the goods pages still on their way.
         */
        fun releaseRequst()
    }
}
