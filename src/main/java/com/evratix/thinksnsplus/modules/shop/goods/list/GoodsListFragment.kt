package com.evratix.thinksnsplus.modules.shop.goods.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * Goods in two columns, newest first: of a category (the argument, or the one selected), of a user
 * (type TYPE_USER), or matching a keyword (type TYPE_SEARCH, nothing until doSearch).
 */
open class GoodsListFragment : TSListFragmentForDownload<GoodsListContract.Presenter, GoodsBean>(), GoodsListContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    protected var mSystemConfigBean: SystemConfigBean? = null
    private var category: GoodsCategoriesBean? = null

    /**
     * Null unless the fragment was made with a user id.
     */
    override val userId get() = arguments?.getSerializable(BUNDLE_USER_ID) as Long?
    override var keyword: String? = null
    /**
     * Only the type TYPE_SEARCH makes this a search list.
     */
    private val isSearch get() = arguments?.getInt(BUNDLE_TYPE) == TYPE_SEARCH

    override fun showToolbar() = false

    override fun initView(rootView: View) {
        // Both the category and the presenter are set before super.initView.
        category = arguments?.getSerializable(BUNDLE_CATEGORY) as GoodsCategoriesBean?
        GoodsListPresenter(this)
        super.initView(rootView)
    }

    /**
     * A search list stays empty until it has a keyword; every other list loads on entry.
     */
    override fun isNeedRefreshDataWhenComeIn() = !isSearch || !keyword.isNullOrEmpty()

    override fun isNeedRequestNetDataWhenCacheDataNull() = isNeedRefreshDataWhenComeIn()

    fun doSearch(keyword: String) {
        // The keyword is set before the refresh, so the first page already matches it.
        this.keyword = keyword
        autoRefresh(0)
    }

    /**
     * Goods are shown two to a row.
     */
    override fun getLayoutManager(): GridLayoutManager = GridLayoutManager(context, 2)

    override fun getAdapter(): RecyclerView.Adapter<*> = GoodsListAdapter(mActivity, mListDatas).apply {
        setOnItemClickListener(this@GoodsListFragment)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions count the header rows, so they are subtracted to index the data.
        GoodsDetailActivity.startGoodsDetailActivity(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) = false

    /**
     * The list shows this category's goods from the next load on.
     */
    open fun onCategorySelected(category: GoodsCategoriesBean) {
        this.category = category
    }

    override fun getCurrenCategoryId(): Long? = category?.id

    /**
     * A plain goods list has no brand filter.
     */
    override fun getBrandId(): Int? = null

    /**
     * Always 0, so the presenter's tab check never drops a page here.
     */
    override fun getCurrentTabType() = 0

    /**
     * A plain goods list shows no categories, brands, advert or cart count; the goods home fills
     * these in.
     */
    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {}

    override fun updateGoodsBrands(data: MutableList<BrandBean>) {}

    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {}

    override fun showTopAdvert(data: RealAdvertListBean?) {}

    companion object {
        const val TYPE_SEARCH = 3
        const val TYPE_USER = 4
        private const val BUNDLE_CATEGORY = "bundle_category"
        private const val BUNDLE_TYPE = "bundle_type"
        private const val BUNDLE_USER_ID = "bundle_user_id"

        /**
         * The category and user id may be null; both are saved as they are.
         */
        fun newInstance(category: GoodsCategoriesBean?, type: Int, userId: Long? = null) = GoodsListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_CATEGORY, category)
                putInt(BUNDLE_TYPE, type)
                putSerializable(BUNDLE_USER_ID, userId)
            }
        }
    }
}
