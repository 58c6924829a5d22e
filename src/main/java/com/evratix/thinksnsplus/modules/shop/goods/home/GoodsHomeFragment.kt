package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.evratix.baseproject.widget.BadgeView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.search.SearchGoodsContainerActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.brand_list.GoodsBrandListActivity
import com.evratix.thinksnsplus.modules.shop.shopping_cart.ShoppingCartActivity
import com.evratix.thinksnsplus.utils.CenterLayoutManager
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class GoodsHomeFragment : GoodsListFragment() {

    private var classifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var topClassifyAdapter: CommonAdapter<GoodsCategoriesBean>? = null
    private var selectedCategoryId: Long = DEFAULT_CATEGORY_ID


    private lateinit var brandAdapter: CommonAdapter<BrandBean>
    private var selectedBrandIndex: Int = 0

    private var scrollThreshold: Int = 0
    /**
     * 是否需要 toolbar 样式调整
     */
    private var needToolbar = false

    private lateinit var shoppingCartBadge: BadgeView

    private var currentTab = TAB_CLASSIFY

    private lateinit var headerView: View
    private var classifyListCache = arrayListOf<GoodsBean>()
    private var brandListCache = arrayListOf<GoodsBean>()

    private val categories = arrayListOf<GoodsCategoriesBean>()
    private val brands = arrayListOf<BrandBean>()

    private val headerLocation: IntArray = IntArray(2)
    private val topLocation: IntArray = IntArray(2)

    private fun selectBrand(brandBean: BrandBean) {
        var isExites = false
        // Looks the picked brand up by id, so a brand already shown is selected in place rather
        // than inserted twice.
        for (i in brands.indices) {
            val old = brands[i]
            if (old.id == brandBean.id) {
                isExites = true
                selectedBrandIndex = i
                break
            }
        }

        if (!isExites) {
            // Replaces the second-to-last slot with a brand picked from the full list, so the
            // trailing "more" entry stays last. With 18 entries (17 brands plus "more"), index 16
            // is overwritten. With fewer than two entries this index is negative and the
            // assignment throws.
            selectedBrandIndex = brands.size - 2
            brands[selectedBrandIndex] = brandBean
        }
        brandAdapter.notifyDataSetChanged()
        updateBrandTip()
        reloadData()
    }

    private fun initBrandList() {
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.right = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.top = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.spacing_brand_item)
            }
        })

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).layoutManager = GridLayoutManager(context, 6)
        brandAdapter = object : CommonAdapter<BrandBean>(context, R.layout.item_goods_home_brand, brands) {
            override fun convert(holder: ViewHolder, data: BrandBean, position: Int) {

                // An id of 0 marks the synthetic "more" entry, which shows a label instead of an
                // avatar and opens the full brand list when tapped.
                if (data.id == 0) {
                    holder.setVisible(R.id.tv_item_more, View.VISIBLE)
                } else {
                    val imageView = holder.getView<ImageView>(R.id.iv_item_icon)
                    ImageUtils.loadImageDefault(imageView, data.avatar?.url)
                    holder.setVisible(R.id.tv_item_more, View.INVISIBLE)
                }
                holder.setBackgroundRes(R.id.fl_item_container, if (selectedBrandIndex == position) R.drawable.bg_goods_brand_item_choosed else R.drawable.bg_goods_brand_item)

                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe {
                            // Tapping the already selected brand does nothing, so the list is not
                            // reloaded for no change.
                            if (selectedBrandIndex == position) {
                                return@subscribe
                            }
                            if (data.id == 0) {
                                // Passes the currently selected brand to the list screen. The
                                // choice comes back through onActivityResult under
                                // BRAND_REQUEST_CODE.
                                GoodsBrandListActivity.startForResult(mActivity, brands[selectedBrandIndex], BRAND_REQUEST_CODE)
                                return@subscribe
                            }
                            selectedBrandIndex = position
                            brandAdapter.notifyDataSetChanged()
                            updateBrandTip()
                            reloadData()
                        }

            }

        }
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).adapter = brandAdapter
        requestBrands()
    }

    private fun initClassifyList() {
        // Free width per gap: screen width minus four medium spacings and five item widths,
        // divided by 8. Each item gets half on each side, so the row of five holds ten half-gaps.
        // For example, on a 1080 px screen with 24 px spacing and 150 px items, (1080 - 96 - 750)
        // / 8 = 29, and each side gets 14 px.
        val gapSize = (DeviceUtils.getScreenWidth(context) -
                resources.getDimensionPixelOffset(R.dimen.spacing_mid) * 4 -
                resources.getDimensionPixelOffset(R.dimen.goods_classify_with) * 5) / 8

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // spread the remaining width evenly on both sides of each category
                outRect.left = gapSize / 2
                outRect.right = gapSize / 2
            }
        })

        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).layoutManager = GridLayoutManager(context, 5)
        classifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.tv_name).text = data.name
                // A category with a null id is never drawn as selected.
                if (data.id == null || data.id != selectedCategoryId) {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT
                    holder.getView<View>(R.id.v_bg).visibility = View.INVISIBLE

                } else {
                    holder.getTextView(R.id.tv_name).setTextColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_content))
                    holder.getTextView(R.id.tv_name).typeface = Typeface.DEFAULT_BOLD
                    holder.getView<View>(R.id.v_bg).visibility = View.VISIBLE
                }
                // The default "recommend" entry uses the configured all-categories icon if there
                // is one, and a bundled drawable otherwise.
                if (data.id == null || data.id != DEFAULT_CATEGORY_ID) {
                    if (data.icon != null) {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), data.icon.url)
                    } else {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.shape_default_image)
                    }
                } else {
                    if (mSystemConfigBean == null || mSystemConfigBean!!.mall.all_categories_icon == null) {
                        holder.getImageViwe(R.id.iv_icon).setImageResource(R.drawable.goods_c_re)
                    } else {
                        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_icon), mSystemConfigBean!!.mall.all_categories_icon.url)
                    }
                }

                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe { selectCategory(data, position) }
            }
        }

        // The top strip is part of the fragment view, not the list header. It shares the
        // categories list and stays visible while the header is scrolled away.
        view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topClassifyAdapter = object : CommonAdapter<GoodsCategoriesBean>(context, R.layout.item_goods_home_classify_top, categories) {
            override fun convert(holder: ViewHolder, data: GoodsCategoriesBean, position: Int) {
                holder.getTextView(R.id.item_goods_tv_name).text = data.name
                if (data.id == null || data.id != selectedCategoryId) {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.INVISIBLE
                } else {
                    holder.getView<View>(R.id.item_goods_v_bg).visibility = View.VISIBLE
                }

                RxView.clicks(holder.convertView).throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe { selectCategory(data, position) }
            }
        }
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).adapter = classifyAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).adapter = topClassifyAdapter
    }

    override fun setRightImg(): Int {
        return R.mipmap.ico_title_search
    }


    override fun getItemDecoration(): RecyclerView.ItemDecoration {

        return object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Position 0 is the header, so it gets no side spacing. The goods after it form
                // two columns: index (pos - 1) % 2 gives 15 dp outside and 7.5 dp toward the
                // centre, so both columns get equal widths.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = ConvertUtils.dp2px(context, 15f)
                    //左右间距
                    val column = (parent.getChildLayoutPosition(view) - 1) % 2
                    when (column) {
                        0 -> {
                            outRect.left = ConvertUtils.dp2px(context, 15f)
                            outRect.right = ConvertUtils.dp2px(context, 7.5f)
                        }
                        1 -> {
                            outRect.left = ConvertUtils.dp2px(context, 7.5f)
                            outRect.right = ConvertUtils.dp2px(context, 15f)
                        }
                    }

                }
            }

        }
    }

    override fun initData() {
        super.initData()
        mPresenter.getShopTopAdvert()
    }

    private fun initHeader() {
        headerView = LayoutInflater.from(context).inflate(R.layout.header_goods_home, null)
        mHeaderAndFooterWrapper.addHeaderView(headerView)
        // The header background keeps a 5:3 ratio to the screen width, so for example 1080 px wide
        // gives 648 px tall.
        headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).layoutParams.height = DeviceUtils.getScreenWidth(context) * 3 / 5
        initClassifyList()
        initBrandList()
        bindTabClicks()
    }

    private fun initShoppingCartBadge() {
        shoppingCartBadge = BadgeView(context)
        shoppingCartBadge.textSize = 11f
        shoppingCartBadge.setTargetView(mToolbarLeft)
        val lp = shoppingCartBadge.layoutParams as FrameLayout.LayoutParams
        lp.setMargins(lp.leftMargin, resources.getDimensionPixelOffset(R.dimen.spacing_normal_8dp), resources.getDimensionPixelOffset(R.dimen.spacing_normal), lp.bottomMargin)
    }

    private fun reloadData() {
        onRefresh(mRefreshlayout)
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Adapter positions include the header views, so their count is taken away before indexing
        // mListDatas.
        GoodsDetailActivity.startGoodsDetailActivity(mActivity, mListDatas[position - mHeaderAndFooterWrapper.headersCount])
    }

    override fun onNetResponseSuccess(data: List<GoodsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // When the sticky category strip is showing, a fresh load scrolls back to the first goods
        // item. This keeps the user below the header instead of jumping to the top.
        if (view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility == View.VISIBLE && !isLoadMore) {
            layoutManager.scrollToPositionWithOffset(1, 160)
        }
    }


    private fun selectCategory(data: GoodsCategoriesBean, position: Int) {
        // Reselecting the current category is ignored. Otherwise both adapters are redrawn, the
        // top strip scrolls to the tapped item, and the list reloads.
        if (selectedCategoryId != data.id) {
            onCategorySelected(data)
            // The new selection is stored after onCategorySelected is called.
            selectedCategoryId = data.id
            classifyAdapter?.notifyDataSetChanged()
            topClassifyAdapter?.notifyDataSetChanged()
            val recycleView = view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top)
            recycleView.layoutManager?.smoothScrollToPosition(recycleView, RecyclerView.State(), position)
            reloadData()
        }

    }

    private fun requestCategories() {
        mPresenter.getGoodsCategories()
    }

    private fun requestBrands() {
        mPresenter.getGoodsBrands()
    }

    private fun bindTabClicks() {
        var view = headerView.findViewById<TextView>(R.id.tv_home_tab_classify)
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    switchToClassifyTab()
                }
        view = headerView.findViewById<TextView>(R.id.tv_home_tab_brand)
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    switchToBrandTab()
                }
    }

    private fun switchToClassifyTab() {
        if (currentTab == TAB_CLASSIFY) {
            return
        }
        currentTab = TAB_CLASSIFY
        (mAdapter as GoodsListAdapter).setCategoryMode(true)
        // Pending requests from the previous tab are released first, so a late response cannot
        // fill the new tab's list.
        mPresenter.releaseRequst()
        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.VISIBLE
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.GONE
        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.INVISIBLE
        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.line_categories).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.VISIBLE
        headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.GONE

        // Each tab keeps its own copy of the goods list. Switching saves the current list and
        // restores the other tab's list, and only reloads from the network when that copy is
        // empty.
        brandListCache.clear()
        brandListCache.addAll(mListDatas)

        if (!classifyListCache.isEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(classifyListCache)
            refreshData()
        } else {
            reloadData()
        }
    }

    private fun switchToBrandTab() {
        if (currentTab == TAB_BRAND) {
            return
        }
        currentTab = TAB_BRAND
        (mAdapter as GoodsListAdapter).setCategoryMode(false)
        mPresenter.releaseRequst()
        headerView.findViewById<TextView>(R.id.tv_home_tab_classify).setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        headerView.findViewById<TextView>(R.id.tv_home_tab_brand).setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = View.GONE
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_brand).visibility = View.VISIBLE
        headerView.findViewById<View>(R.id.v_line_tab_classify).visibility = View.VISIBLE
        headerView.findViewById<LinearLayout>(R.id.ll_goods_home_tab_classify_tip).visibility = View.GONE
        headerView.findViewById<View>(R.id.line_categories).visibility = View.GONE
        headerView.findViewById<View>(R.id.v_line_tab_brand).visibility = View.INVISIBLE
        if (!brands.isEmpty()) {
            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
        }

        classifyListCache.clear()
        classifyListCache.addAll(mListDatas)

        updateBrandTip()

        if (!brandListCache.isEmpty()) {
            mListDatas.clear()
            mListDatas.addAll(brandListCache)
            refreshData()
        } else {
            reloadData()
        }
    }

    private fun updateBrandTip() {
        // Guards against the index being out of range before brands arrive. Once the tip is shown
        // it is not hidden here.
        if (selectedBrandIndex < brands.size) {
            headerView.findViewById<ConstraintLayout>(R.id.fl_goods_home_brand_tip).visibility = View.VISIBLE
            headerView.findViewById<TextView>(R.id.tv_brand_tip_name).text = brands[selectedBrandIndex].name
        }
    }

    override fun autoLoadInitData(): Boolean {
        return true
    }

    override fun getBrandId(): Int? {
        return when (currentTab) {
            TAB_CLASSIFY -> null
            // An out-of-range index before brands load gives no brand filter rather than a crash.
            TAB_BRAND -> try {
                brands[selectedBrandIndex].id
            } catch (e: Exception) {
                null
            }
            else -> super.getBrandId()
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_home
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        mRvList.setPadding(0, 0, 0, 0)
        initHeader()
        requestCategories()
        mSystemConfigBean = AppConfigDataHandler.getInstance().getSystemConfigBean()
        setToolbarPaddingTopStatusBar()
        setCenterText(getString(R.string.buy_goods_fomart))
        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Heights are 0 until layout, so location checks before then would be meaningless.
                if (headerView.height == 0 || this@GoodsHomeFragment.view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).height == 0) {
                    return
                }
                headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).getLocationOnScreen(headerLocation)
                // The threshold is measured once, from the first usable position of the top strip,
                // plus 120 px.
                if (0 == scrollThreshold) {
                    this@GoodsHomeFragment.view!!.findViewById<RecyclerView>(R.id.rv_goods_home_classify_top).getLocationOnScreen(topLocation)
                    scrollThreshold = topLocation[1] + 120
                }
                // A (0,0) location means the classify grid is detached or off screen. The sticky
                // strip shows once the grid's bottom edge passes above the threshold, and only on
                // the classify tab.
                if ((0 == headerLocation[0] && 0 == headerLocation[1]) || (headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).height + headerLocation[1] < scrollThreshold)) {
                    this@GoodsHomeFragment.view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility = if (currentTab == TAB_CLASSIFY) View.VISIBLE else View.INVISIBLE
                } else {
                    this@GoodsHomeFragment.view!!.findViewById<FrameLayout>(R.id.fl_categories).visibility = View.INVISIBLE
                }
            }
        })
        setLoadMorNodataTipBackground(R.color.bgColor)
        initShoppingCartBadge()
    }

    override fun onEmptyStateShown() {

    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    public override fun setLeftImg(): Int {
        return if (needToolbar) {
            super.setLeftImg()
        } else R.mipmap.ico_title_basket
    }

    override fun setUseSatusbar(): Boolean {
        return !needToolbar
    }

    public override fun setLeftClick() {
        ShoppingCartActivity.start(mActivity)
    }

    public override fun setRightClick() {
        val intent = Intent(mActivity, SearchGoodsContainerActivity::class.java)
        startActivity(intent)
    }

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key reads as false, so a fragment created with arguments but without this
            // key behaves as if no toolbar is needed.
            needToolbar = arguments?.getBoolean(NEED_TOOLBAR_KEY)!!
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart badge only when the fragment is visible. setUserVisibleHint covers
        // the case where it becomes visible without resuming.
        if (userVisibleHint && mPresenter != null) {
            mPresenter.getShoppingCartCount()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getShoppingCartCount()
        }
    }

    override fun getCurrenCategoryId(): Long? {
        when (currentTab) {
            TAB_CLASSIFY -> {
                return super.getCurrenCategoryId()
            }
            TAB_BRAND -> {
                return null
            }
            else -> {
                return super.getCurrenCategoryId()
            }
        }
    }

    private fun onAdvertClicked(bean: RealAdvertListBean) {
        RealAdvertListBean.handleAdervtClick(mActivity, bean.advertFormat.image.link, bean.title)
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Refresh can fire before the presenter exists. Categories and brands are refetched here
        // if an earlier load left them empty.
        if (mPresenter == null) return
        if (categories.isEmpty()) {
            requestCategories()
        }
        if (brands.isEmpty()) {
            requestBrands()
        }
        super.onRefresh(refreshlayout)
    }

    override fun updateGoodsCategories(data: List<GoodsCategoriesBean>) {
        categories.clear()
        val cates = mutableListOf<GoodsCategoriesBean>()
        // A "recommend" entry with DEFAULT_CATEGORY_ID is always put first, ahead of the server
        // categories.
        cates.add(GoodsCategoriesBean().apply {
            name = getString(R.string.the_recommend)
            id = DEFAULT_CATEGORY_ID
        })
        cates.addAll(data)
        categories.addAll(cates)
        classifyAdapter?.notifyDataSetChanged()
        topClassifyAdapter?.notifyDataSetChanged()
        headerView.findViewById<NoPullRecycleView>(R.id.rv_goods_home_classify).visibility = if (currentTab == TAB_CLASSIFY) View.VISIBLE else View.GONE
    }

    override fun updateGoodsBrands(data: MutableList<BrandBean>) {
        brands.clear()
        brands.addAll(data)
        // The "more" entry (id 0) is only appended when exactly 17 brands arrive, filling 18
        // cells, three rows of the six-column grid. Any other count shows no "more" entry.
        if (data.size == 17) {
            brands.add(BrandBean(name = getString(R.string.more)))
        }
        brandAdapter.notifyDataSetChanged()
    }

    override fun updateShoppingCartCount(data: ShoppingCartCountBean) {
        shoppingCartBadge.setBadgeCount(data.count)
    }

    override fun showTopAdvert(data: RealAdvertListBean?) {
        if (data == null) {
            headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg).setImageResource(R.drawable.pic_home_bg)
            return
        }
        // Prefers the remote image URL and falls back to inline base64 data. Both use the bundled
        // background as a placeholder.
        if (data.advertFormat.image.base64Image.isNullOrEmpty()) {
            Glide.with(context!!)
                    .load(data.advertFormat.image.image)
                    .placeholder(R.drawable.pic_home_bg)
                    .into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
        } else {
            Glide.with(context!!)
                    .load(data.advertFormat.image.base64Image)
                    .placeholder(R.drawable.pic_home_bg)
                    .into(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg))
        }
        // The click listener is added on every call, so each advert update adds another
        // subscription.
        RxView.clicks(headerView.findViewById<ImageView>(R.id.iv_goods_home_header_bg)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    onAdvertClicked(data)
                }

    }

    override fun getCurrentTabType(): Int = currentTab

    override fun isLayzLoad(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns null data and leaves the selection unchanged.
        if (data == null) return
        if (requestCode == BRAND_REQUEST_CODE) {
            val brand = data.getParcelableExtra<BrandBean>(GoodsBrandListActivity.BUNDLE_BRAND)
            if (brand == null) {
                return
            }
            selectBrand(brand)
        }

    }


    companion object {

        /**
         * 是否需要 toolbar
         */
        private const val NEED_TOOLBAR_KEY = "bundle_need_toolbar"

        const val DEFAULT_CATEGORY_ID: Long = 0
        const val TAB_CLASSIFY = 0
        const val TAB_BRAND = 1

        private const val BRAND_REQUEST_CODE = 1021

        fun newInstance(needToolBar: Boolean = true): GoodsHomeFragment {
            val fragment = GoodsHomeFragment()
            val bundle = Bundle()
            bundle.putBoolean(NEED_TOOLBAR_KEY, needToolBar)
            fragment.arguments = bundle
            return fragment
        }
    }


}
