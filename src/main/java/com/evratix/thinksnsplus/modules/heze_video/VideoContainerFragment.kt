package com.evratix.thinksnsplus.modules.heze_video

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.modules.heze_video.create.PublishVideoActivity
import com.evratix.thinksnsplus.modules.heze_video.list.HezeVideoListFragment
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import com.evratix.thinksnsplus.modules.search.container.SearchHistoryViewPagerContainerFragment
import com.evratix.thinksnsplus.widget.popwindow.RecyclerViewPopForVideoCategory

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_video_viewpager.*

class VideoContainerFragment :
    TSViewPagerFragment<AppBasePresenter<VideoContainerFragment>>() {
    private var currentPage: Int = 0
    private var categoryPopup: RecyclerViewPopForVideoCategory? = null
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    private var feedTypeBeans: List<FeedTypeBean>? = null

    // Tabs with an index below this are shown in the toolbar; the rest are reached through the
    // category popup, which splits its grid at the same index.
    private val dividerPosition = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The types are cached on the app config; the database is read only when that cache is
        // empty, and the result is stored back.
        AppApplication.getAppConfig()?.let {
            feedTypeBeans = it.videoFeedTypeBeans
        }
        if (feedTypeBeans == null) {

            feedTypeBeans = AppApplication.getContext().getDataManager().getFeedTypeDao().getVideoFeedTypes()

            AppApplication.getAppConfig()?.let {
                it.videoFeedTypeBeans = feedTypeBeans
            }
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_video_viewpager
    }

    override fun getTabNormalTextSize(): Int {
        return R.dimen.size_content_assist
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_assist
    }

    override fun showToolbar(): Boolean {
        return false
    }

    // Titles hold every category (fixed ones first, then feed types) for the popup, but only the
    // first six are returned as tabs. For example, with four fixed names and five feed types,
    // titles has nine entries and six tabs are shown.
    override fun initTitles(): List<String> {
        titles.clear()
        val videoHomeFixedCategory = resources.getStringArray(R.array.video_home_fixed_category)

        titles.addAll(videoHomeFixedCategory)
        feedTypeBeans?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                titles.add(it.name)
            }
        }
        return titles.take(dividerPosition)
    }

    // The four fixed lists are assumed to match video_home_fixed_category in order, so fragment
    // index lines up with the title index. Feed types follow, keyed by their id as a string.
    override fun initFragments(): ArrayList<Fragment> {
        fragments.clear()
        fragments.add(HezeVideoListFragment.create("new"))
        fragments.add(HezeVideoListFragment.create("newFollow"))
        fragments.add(HezeVideoListFragment.create("hot"))
        fragments.add(HezeVideoListFragment.create("recommended"))
        feedTypeBeans?.takeIf { it.isNotEmpty() }?.apply {
            fragments.addAll(map {
                HezeVideoListFragment.create(it.id.toString())
            })
        }
        return fragments
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mTsvToolbar.setLeftImg(0)
        rl_top_toolbar.setBackgroundColor(Color.WHITE)
        // The popup is built here with titles, so initTitles must already have filled them.
        showCategoryPopup()

        // Taps are throttled to one per second so a double tap does not open the popup and close
        // it again at once.
        RxView.clicks(tv_more_categories).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onMoreCategoriesClick(it) }

        RxView.clicks(tv_homt_top_right).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openPublish(it)
        }
        RxView.clicks(tv_home_top_search).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openSearch(it)
        }
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                setCurrentPage(position)
                // Keeps the popup's highlighted item in step with the swiped page.
                categoryPopup?.onPageSelected(position)
            }
        })
        // Opens on index 2, the third fixed list, not the first.
        mVpFragment.setCurrentItem(2)
        updateMoreMaskVisibility()
    }

    private fun openPublish(click: Void?) {
        PublishVideoActivity.launch(mActivity)
    }

    private fun openSearch(click: Void?) {
        SearchContainerActivity.launch(
            mActivity,
            SearchHistoryViewPagerContainerFragment.PAGE_VIDEO
        )
    }

    private fun onMoreCategoriesClick(click: Void?) {
        toggleCategoryPopup()
    }

    private fun showCategoryPopup() {
        if (categoryPopup == null) {
            categoryPopup =
                RecyclerViewPopForVideoCategory.TBuilder().isOutsideTouch(true).iFocus(true)
                    .asGrid(3)
                    .itemSpacing(
                        mActivity.resources.getDimensionPixelSize(R.dimen.spacing_mid_offset_12),
                        mActivity.resources.getDimensionPixelSize(R.dimen.spacing_mid_offset_14)
                    ).with(mActivity)
                    .data(titles)
                    .dividerPos(dividerPosition)
                    .build()
            categoryPopup?.setOnDismissListener { onPopupDismissed() }
            categoryPopup?.setOnIndicatorSelectListener { indicatorPos -> onCategorySelected(indicatorPos) }
        }
    }

    private fun onPopupDismissed() {
        setMoreCategoriesOpen(false)
    }

    private fun onCategorySelected(indicatorPos: Int) {
        // The popup position is used directly as the pager index; this holds because titles and
        // fragments share the same order.
        mVpFragment.currentItem = indicatorPos
        categoryPopup?.dismiss()
    }

    private fun toggleCategoryPopup() {
        // With no more than six titles, every category is already a tab, so the popup never opens.
        if (titles.size <= dividerPosition) {
            return
        }
        if (categoryPopup?.isShowing == true) {
            categoryPopup?.dismiss()
        } else {
            setMoreCategoriesOpen(true)
            categoryPopup?.showAsDropDown(tv_more_categories)
        }
    }

    fun setCurrentPage(position: Int) {
        currentPage = position
    }

    fun setCategoryPopup(categoryPopup: RecyclerViewPopForVideoCategory?) {
        this.categoryPopup = categoryPopup
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun getCategoryPopup(): RecyclerViewPopForVideoCategory? {
        return categoryPopup
    }

    private fun setMoreCategoriesOpen(isOpenMore: Boolean) {
        tv_more_categories.text =
            if (isOpenMore) getString(R.string.info_close) else getString(R.string.more)
        tv_more_categories.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isOpenMore) R.mipmap.ico_videotype_up else R.mipmap.ico_videotype_down,
            0
        )
    }

    private fun updateMoreMaskVisibility() {
        // The toolbar width is only known after layout; the listener runs once and removes itself.
        tsv_toolbar.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Measuring with 0, 0 (unspecified) gives the full width the tabs want, not the
                // clipped width.
                tsv_toolbar.measure(0, 0)
                val tabsVisibleWidth = tsv_toolbar.measuredWidth
                val availableWidth =
                    DeviceUtils.getScreenWidth(mActivity) - tv_more_categories.width
                // The mask shows only when the tabs need more than the screen width minus the
                // "more" button.
                if (tabsVisibleWidth <= availableWidth) {
                    iv_more_mask.visibility = View.GONE
                } else {
                    iv_more_mask.visibility = View.VISIBLE
                }
                tsv_toolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
