package com.evratix.thinksnsplus.modules.heze_video.list

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl.ShareBean
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.widget.CutomPagerTitleView
import com.evratix.baseproject.widget.recycleview.CustomGridLayoutManager
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.modules.heze_video.detail.VideoDetailFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.PutCategoryPopWindwow
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import kotlinx.android.synthetic.main.fragment_heze_video_list.*
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

open class BaseHezeVideoListFragment<P : HezeVideoListContract.Presenter> :
        TSListFragmentForDownload<P, DynamicDetailBean>(),
        HezeVideoListContract.View<P>, MultiItemTypeAdapter.OnItemClickListener {
    override var userId: Long? = null
    override var dynamicType: String = "new"
    override var categoryOrder: String? = null
    override var keyWord: String? = null
    var categoryPopWindow: PutCategoryPopWindwow? = null
    var bannerHeader: VideoBannerHeader? = null

    val keyWordRaw: String?
        get() {
            return keyWord
        }

    private val categoryOrders = ArrayList<String>()
    private val feedTypeMap = LinkedHashMap<String, FeedTypeBean>()

    private fun setupOrderNavigator() {
        categoryOrders.clear()
        categoryOrders.addAll(resources.getStringArray(R.array.video_list_by_category_order))
        tab_filter.visibility = if (isCategoryList()) View.VISIBLE else View.GONE
        tab_filter.onPageSelected(0)
        tab_filter.onPageScrolled(0, 0f, 0)
        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryOrders.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context)
                        .apply {
                            // The pill fills the navigator height minus 0.5dp at top and bottom.
                            // For example, a 30px navigator with 0.5dp = 1px gives a 28px line and
                            // a 14px corner radius, which makes a fully rounded capsule.
                            lineHeight =
                                    mActivity.resources.getDimension(R.dimen.video_list_order_navigator_height) -
                                            UIUtil.dip2px(context, 0.5) * 2
                            yOffset = UIUtil.dip2px(context, 0.5).toFloat()
                            xOffset = UIUtil.dip2px(context, 0.5).toFloat()
                            roundRadius = this.lineHeight / 2
                            setColors(Color.WHITE)
                        }
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CutomPagerTitleView(context)
                titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.colorW3))
                titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.colorW3))
                titleView.text = categoryOrders[index]
                titleView.setTabChoosedTextSize(R.dimen.size_icon_assist)
                titleView.setTabNormalTextSize(R.dimen.size_icon_assist)
                titleView.setOnClickListener {
                    tab_filter.onPageSelected(index)
                    tab_filter.onPageScrolled(index, 0f, 0)
                    // Tab index maps to the order parameter sent with the request. Indexes past 2
                    // fall back to "all", so the string array and this mapping must stay in step.
                    val selectedOrder = when (index) {
                        0 -> "all"
                        1 -> "like_count"
                        2 -> "play_count"
                        else -> "all"
                    }
                    // Refreshes only when the order actually changes, so tapping the tab that is
                    // already selected does not reload the list.
                    if (categoryOrder != selectedOrder) {
                        categoryOrder = selectedOrder
                        autoRefresh(0)
                    }

                }

                return titleView
            }
        }
        tab_filter.navigator = commonNavigator
    }

    /**
     * Array position decides the type: index 0 is "category", 1 is "home", 2 is "hot", and any
     * further entries also become "category". associateBy keeps the last bean for a repeated key,
     * so only one "category" entry survives in the map.
     */
    private fun initRecommendTypes() {
        feedTypeMap.clear()
        resources.getStringArray(R.array.video_recommend_type)
                .mapIndexed { index, name ->
                    FeedTypeBean(index.toLong(), name).also {
                        it.type = when (it.id) {
                            1L -> "home"
                            0L -> "category"
                            2L -> "hot"
                            else -> "category"
                        }
                    }
                }
                .associateBy { it.type }
                .apply { feedTypeMap.putAll(this) }
    }

    override fun autoLoadInitData(): Boolean {
        // Only the "new" feed fetches data on creation. Other lists rely on lazy loading or an
        // explicit refresh.
        return dynamicType == "new"
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return HezeVideoListAdapter(mActivity, datas = mListDatas).apply {
            setOnItemClickListener(this@BaseHezeVideoListFragment)
            setMoreClickListener { dynamicDetailBean, position ->
                shareDynamic(dynamicDetailBean)
            }
        }
    }

    override fun initAdoptQAPopWindwow(mShareDynamic: DynamicDetailBean?) {
    }

    override fun initAdvert(listDatas: MutableList<RealAdvertListBean>?) {
    }

    override fun initPutCategoryPopWindwow(detailBean: DynamicDetailBean?) {
    }

    override fun initRecommendPopupWindow(dynamic: DynamicDetailBean) {
        categoryPopWindow = PutCategoryPopWindwow.builder().with(mActivity).isFocus(true).isOutsideTouch(true)
                .bindChooseFeedTypes(dynamic.recommendedTypes?.map {
                    try {
                        feedTypeMap[it.type]
                    } catch (e: Exception) {
                        FeedTypeBean(null as Long?)
                    }
                }?.filter { it?.id != null } as ArrayList<FeedTypeBean?>?
                        ?: ArrayList())
                .bindFeedTypes(feedTypeMap.values.toList())
                .animationStyle(R.style.style_actionPopupAnimation)
                .backgroundAlpha(.8f)
                .setOnVideoSureClickListener { choosedList, deselectedList ->
                    mPresenter.handleVideoRecommend(choosedList, deselectedList, dynamic)
                    categoryPopWindow?.hide()
                }
                .build()
        categoryPopWindow?.show()
    }

    override fun closeInputView() {
    }

    override fun getActivityId(): Long {
        return 0L
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_heze_video_list
    }

    override fun getCollectType(): String {
        return "video"
    }

    override fun getInfoId(): Long {
        return 0
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return LinearDecoration(
                0,
                ConvertUtils.dp2px(context!!, 13f),
                0,
                ConvertUtils.dp2px(context!!, 13f)
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns. Item positions used for clicks still come from the wrapped adapter.
        return CustomGridLayoutManager(mActivity, 2)
    }

    override fun getQATopicId(): Long {
        return 0
    }

    override fun getRecommendedAt(): Nothing? {
        return null
    }

    override fun getSourceId(): Long {
        return 0
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Left padding pairs with the 13dp item decoration to even out the gutters of the
        // two-column grid.
        mRvList.setPadding(ConvertUtils.dp2px(context!!, 13f), 0, 0, 0)
        setupOrderNavigator()
        initRecommendTypes()
    }

    override fun isCategoryList(): Boolean {
        // A numeric dynamicType is read as a category id. Any other value, such as "new", is a
        // named feed, so the order tabs are hidden.
        return dynamicType.toIntOrNull() != null
    }

    override fun isLayzLoad(): Boolean {
        // Loads lazily only when the list is neither the "new" feed nor a keyword search. Both of
        // those load as soon as they are shown.
        return dynamicType != "new" && keyWordRaw.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dynamicType = arguments?.getString(DYNAMIC_TYPE_KEY) ?: "new"
        // -1 marks a missing user id and is turned into null, so a real id of -1 cannot be passed
        // this way.
        userId =
                arguments?.getLong(USER_ID_KEY, -1)?.takeIf { it != -1L }
        // Category lists start on the "all" order, which matches tab 0 selected in
        // setupOrderNavigator.
        if (isCategoryList()) {
            categoryOrder = "all"
        }
    }

    override fun onDestroyView() {
        // Dismisses the popup before the view is torn down, so it is not left attached to a
        // destroyed window.
        dismissPop(categoryPopWindow)
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // 位置越界等异常时忽略点击
        try {
            // Adapter positions include header views such as the banner, so the header count is
            // subtracted to index mListDatas. Out-of-range positions are swallowed by the catch.
            val detailData =
                    mListDatas[position - mHeaderAndFooterWrapper.headersCount] ?: return
            VideoDetailFragment.startVideoDetailActivity(mActivity, detailData)
        } catch (e: Exception) {
        }
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun onlyVideo(): Int {
        return 0
    }


    override fun refreshDataWithNoAnimation() {
        // Reloads through the normal refresh path, without triggering the pull-down animation.
        onRefresh(mRefreshlayout)
    }

    override fun showBottomView(isShow: Boolean) {

    }

    override fun showDeleteTipPopupWindow(dynamicDetailBean: DynamicDetailBean) {
        showDeleteTipPopupWindow(
                getString(R.string.dynamic_list_delete_dynamic),
                {
                    mPresenter.delVideo(dynamicDetailBean)
                },
                true
        )
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun updateBanner(data: List<DynamicDetailBean>) {
        // An empty banner list removes the header and clears the reference, so a later non-empty
        // list builds a fresh header.
        if (data.isEmpty()) {
            bannerHeader?.also {
                mHeaderAndFooterWrapper.removeHeaderView(it.getRootView())
                bannerHeader = null
            }
        } else {
            // An existing header only has its data replaced, which keeps a second banner from
            // being added to the wrapper.
            bannerHeader?.updateBannerData(data) ?:
            VideoBannerHeader(mActivity).apply {
                with(VideoBannerHeaderInfo()) {
                    getItems().clear()
                    getItems().addAll(data)
                    // Banner auto-scroll interval in milliseconds, here 4 seconds.
                    setDelayTime(4_000)
                    this@apply.bindHeaderInfo(this)
                    this@BaseHezeVideoListFragment.bannerHeader = this@apply
                    this@BaseHezeVideoListFragment.bannerHeader?.setOnBannerClick {
                        it ?: return@setOnBannerClick
                        VideoDetailFragment.startVideoDetailActivity(mActivity, it)
                    }
                    mHeaderAndFooterWrapper.addHeaderView(this@BaseHezeVideoListFragment.bannerHeader!!.getRootView())
                }
            }
        }
    }

    fun shareDynamic(dynamicDetailBean: DynamicDetailBean) {
        val shareBeen = arrayListOf<ShareBean>()

        // Recommend is offered only to users who may push content to a category.
        if (TSUerPerMissonUtil.getInstance().canPushToCategory()) {
            shareBeen.add(
                    ShareBean(R.mipmap.detail_share_recommend, getString(R.string.ts_recommend), Share.CLASSIFY)
            )
        }

        // 删除
        if (AppApplication.getCurrentUserId() == dynamicDetailBean.user_id ?: 0 || TSUerPerMissonUtil.getInstance().canDeleteFeed()) {
            shareBeen.add(
                    ShareBean(R.mipmap.detail_share_det, getString(R.string.share_delete), Share.DELETE)
            )
        }

        // 举报
        if (AppApplication.getCurrentUserId() != dynamicDetailBean.user_id ?: 0 && !TSUerPerMissonUtil.getInstance().canDeleteFeed()) {
            shareBeen.add(
                    ShareBean(R.mipmap.detail_share_report, getString(R.string.share_report), Share.REPORT)
            )
        }
        mPresenter.shareVideo(dynamicDetailBean, shareBeen)
    }

    companion object {

        const val DYNAMIC_TYPE_KEY = "bundle_dynamic_type"
        const val USER_ID_KEY = "bundle_user_id"
    }
}
