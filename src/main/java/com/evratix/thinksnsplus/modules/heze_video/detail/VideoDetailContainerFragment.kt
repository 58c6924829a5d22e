package com.evratix.thinksnsplus.modules.heze_video.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl.ShareBean
import com.evratix.baseproject.share.Share
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsBannerVideoFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.VideoCommentFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import kotlinx.android.synthetic.main.fragment_video_detail_container.*
import java.util.concurrent.TimeUnit

/**
 * Container for a video detail: the video banner on top, the detail and comment pages below.
 */
class VideoDetailContainerFragment : TSViewPagerFragment<IBasePresenter>(), CommentFragment.OnCommentCountUpdateListener {
    private var detailBean: DynamicDetailBean? = null
    private var currentPosition = 0

    override fun setUseSatusbar(): Boolean = false

    override fun setStatusbarGrey(): Boolean = false

    override fun showToolbar(): Boolean = false

    override fun setToolBarBackgroud(): Int = R.color.black

    override fun setUseCenterLoading(): Boolean = true

    override fun getstatusbarAndToolbarHeight(): Int = 0

    override fun getBodyLayoutId(): Int = R.layout.fragment_video_detail_container

    override fun initData() {
        super.initData()
        detailBean = arguments?.getParcelable(VideoDetailFragment.VIDEO_DETAIL_KEY)
        // A missing detail, a null id or an id of 0 closes the screen at once, before any view
        // work starts.
        if (detailBean == null || detailBean?.id == null || detailBean?.id == 0L) {
            mActivity.finish()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        iv_more.setImageResource(R.mipmap.topbar_more_white)
        // Kept hidden until bindDynamicDetail knows whether the viewer is the owner or an admin.
        iv_more.visibility = View.GONE
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // throttleFirst ignores repeat taps within one second, so a double tap cannot fire twice.
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe { setLeftClick() }
        iv_share.visibility = View.GONE
        v_line_toolbar.visibility = View.GONE
        RxView.clicks(iv_more).throttleFirst(1, TimeUnit.SECONDS).subscribe { showMoreMenu() }
        // Both tab switches jump without animation. Index 1 exists only after bindDynamicDetail
        // has added the comment page.
        RxView.clicks(tv_tab_detail).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mVpFragment?.setCurrentItem(0, false)
        }
        RxView.clicks(tv_tab_comment).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            mVpFragment?.setCurrentItem(1, false)
        }
    }

    /**
     * Builds the admin / owner menu entries and hands them to the detail page.
     */
    private fun showMoreMenu() {
        // Nothing is shown until a detail has been bound.
        val detail = detailBean ?: return
        val userPermission = TSUerPerMissonUtil.getInstance().isAdmin()
        var isSelf = false
        if (detail.user_id != null && detail.user_id == AppApplication.getCurrentUserId()) {
            isSelf = true
        }

        val shareContents: MutableList<ShareBean?> = ArrayList()
        // Admins get the recommend entry. Owners and admins get the delete entry.
        if (userPermission) {
            shareContents.add(ShareBean(R.mipmap.detail_share_recommend, getString(R.string.ts_recommend), Share.CLASSIFY))
        }

        if (isSelf || TSUerPerMissonUtil.getInstance().isAdmin()) {
            shareContents.add(ShareBean(R.mipmap.detail_share_det, getString(R.string.share_delete), Share.DELETE))
        }

        // With no entries there is no menu to show.
        if (shareContents.isEmpty()) {
            return
        }

        // A null is put in slot 0 before the list goes to the detail page, which shows the menu.
        shareContents.add(0, null)
        (mFragmentList[0] as VideoDetailFragment?)?.shareDynamicVideo(shareContents as ArrayList<ShareBean>)
    }


    /**
     * Puts the video player fragment into the video container.
     *
     * @param bean detail whose video is shown
     */
    private fun addVideoBanner(bean: DynamicDetailBean) {
        val transaction = childFragmentManager.beginTransaction()

        // Only the detail's videoBean is passed to the banner fragment, which is placed in
        // fl_video.
        val fragment = GoodsBannerVideoFragment.newInstanceWithVideo(bean.videoBean)
        transaction
                .replace(R.id.fl_video, fragment)
                .commit()
    }

    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Kept so other code can tell which page is current. Only positions 0 and 1 change
                // the tab colours.
                currentPosition = position
                updateTabColors(position)
            }

            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            override fun onPageScrollStateChanged(arg0: Int) {}
        })
    }

    private fun updateTabColors(position: Int) {
        when (position) {
            0 -> {
                tv_tab_detail.setTextColor(getColor(R.color.important_for_content))
                tv_tab_comment.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
            }
            1 -> {
                tv_tab_detail.setTextColor(getColor(R.color.normal_for_disable_button_b3_text))
                tv_tab_comment.setTextColor(getColor(R.color.important_for_content))
            }
        }
    }

    /**
     * Shows the "deleted" placeholder below the toolbar.
     */
    fun dynamicHasBeDel() {
        // The toolbar turns white and the back icon dark, so the toolbar stays visible over the
        // placeholder. The more menu is hidden because the feed no longer exists.
        toolbar.setBackgroundColor(Color.WHITE)
        iv_more.visibility = View.GONE
        iv_back.setImageResource(R.mipmap.ico_title_back_black)
        setLoadViewHolderImag(R.mipmap.img_default_delete)
        // Pushes the placeholder below the toolbar and its divider so the two do not overlap.
        mCenterLoadingView?.apply {
            (layoutParams as FrameLayout.LayoutParams).topMargin = resources.getDimensionPixelOffset(R.dimen.toolbar_height) + resources.getDimensionPixelOffset(R.dimen.divider_line)
        }
        showLoadViewLoadErrorDisableClick()
    }

    override fun initFragments(): List<Fragment> {
        // Reuses the list if it already exists, so a second call does not add a second detail
        // page. At first only the detail page is present.
        return mFragmentList ?: kotlin.run {
            mFragmentList = ArrayList()
            mFragmentList.add(VideoDetailFragment.newInstance(arguments))
            mFragmentList
        }
    }

    /**
     * Starts with one title to match the single initial page. bindDynamicDetail swaps in two
     * titles.
     */
    override fun initTitles(): List<String> = ArrayList<String>().apply { add(getString(R.string.introduce)) }

    override fun onLikeClicked(dynamicDetailBean: DynamicDetailBean?) {
        (mFragmentList[0] as VideoDetailFragment?)?.header?.likeClick?.invoke()
    }

    override fun onShareClicked(dynamicDetailBean: DynamicDetailBean?) {
        (mFragmentList[0] as VideoDetailFragment?)?.header?.shareClick?.invoke()
    }

    /**
     * Binds the loaded detail: video banner, comment page and tab titles.
     */
    fun bindDynamicDetail(dynamicDetailBean: DynamicDetailBean) {
        closeLoadingView()
        detailBean = dynamicDetailBean
        // Owner or admin, the same rule that showMoreMenu uses to build its entries.
        iv_more.visibility = if (dynamicDetailBean.user_id == AppApplication.getCurrentUserId() || TSUerPerMissonUtil.getInstance().isAdmin()) View.VISIBLE else View.GONE
        addVideoBanner(dynamicDetailBean)
        val titles = ArrayList<String>().apply {
            add(getString(R.string.introduce))
            add(getString(R.string.comment))
        }
        // Adds the comment page as index 1. Each call appends another one, so this is meant to run
        // once per detail.
        mFragmentList.apply {
            add(VideoCommentFragment.newInstance(Bundle().apply {
                putParcelable("dynamic", dynamicDetailBean)
            }).apply {
                setOnCommentCountUpdateListener(this@VideoDetailContainerFragment)
            })
        }
        // Seeds the tab with the server count. Later changes come through onCommentCountUpdate.
        updateCommentCount(dynamicDetailBean.feed_comment_count)
        mTsvToolbar.notifyDataSetChanged(titles)
        tsViewPagerAdapter.bindData(mFragmentList, titles.toTypedArray())
        // With two pages this is 1, which keeps the other page alive when switching tabs.
        mVpFragment.offscreenPageLimit = titles.size - 1
    }

    /**
     * The detail could not be loaded: the detail page shows why.
     */
    fun onLoadDataFailed() {
        closeLoadingView()
    }

    override fun onCommentCountUpdate(newCommentCount: Int) {
        updateCommentCount(newCommentCount)
    }

    /**
     * Updates the comment tab title.
     * @param count current comment count
     */
    fun updateCommentCount(count: Int) {
        // The count fills a placeholder in the video_detail_comment string.
        tv_tab_comment.text = getString(R.string.video_detail_comment, count)
    }

    /**
     * Updates the like state on the detail header and the comment page.
     * @param dynamicDetailBean detail carrying the new like state
     */
    fun updateLike(dynamicDetailBean: DynamicDetailBean?) {
        dynamicDetailBean
                ?: return
        (mFragmentList[0] as VideoDetailFragment?)?.header?.updateDigState(dynamicDetailBean)

        // The comment page exists only after a detail has been bound.
        if (mFragmentList.size > 1) {
            (mFragmentList[1] as VideoCommentFragment?)?.updateLike(dynamicDetailBean)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): VideoDetailContainerFragment =
                VideoDetailContainerFragment().apply { bundle?.let { this.arguments = bundle } }
    }
}
