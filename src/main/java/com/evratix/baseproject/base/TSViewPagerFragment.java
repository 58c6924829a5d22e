package com.evratix.baseproject.base;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import java.util.List;

/**
 * Pages of initFragments under a tab toolbar (mTsvToolbar, id tsv_toolbar) titled by initTitles; the
 * body layout holds the toolbar and the pager (id vp_fragment). The tab toolbar replaces the plain
 * one: its left button runs setLeftClick, its right text is setRightTitle and runs setRightClick.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {

    protected List<Fragment> mFragmentList;
    protected TabSelectView mTsvToolbar;
    protected TSViewPagerAdapter tsViewPagerAdapter;
    protected ViewPager mVpFragment;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        // Without the plain toolbar, mToolbarLeft, mToolbarCenter and mToolbarRight stay null, so
        // setCenterText and the like must not be called.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initViewPager(rootView);
    }

    @Override
    protected void initData() {
    }

    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        // The tab toolbar's left button takes the click the plain toolbar's left text would have.
        mTsvToolbar.findViewById(R.id.tv_toolbar_left).setOnClickListener(v -> setLeftClick());
        if (setLeftImg() != 0) {
            mTsvToolbar.setLeftImg(setLeftImg());
        }
        TextView right = mTsvToolbar.getRightTextView();
        right.setText(setRightTitle());
        right.setOnClickListener(v -> setRightClick());
        // Set before the adapter, so the first pages are kept from the start.
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        List<String> titles = initTitles();
        // Titles and pages match by index; each of initTitles and initFragments is called once.
        tsViewPagerAdapter.bindData(initFragments(), titles.toArray(new String[0]));
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mTsvToolbar.setTabStyle(getTabNormalTextSize(), getTabChoosedTextSize(),
                getResources().getInteger(setDefaultTabLineHeight()), getYOffset(), tabSpacing());
        // Needs the pager's adapter and the tab style set first.
        mTsvToolbar.initTabView(mVpFragment, titles);
    }

    protected abstract List<String> initTitles();

    protected abstract List<Fragment> initFragments();

    /**
     * How many pages each side of the shown one are kept.
     */
    protected int getOffsetPage() {
        // For example, 1 keeps up to three pages: the shown one and one each side.
        return 1;
    }

    /**
     * The title size of the other tabs, a dimen resource.
     */
    protected int getTabNormalTextSize() {
        return R.dimen.tab_text_size_normal;
    }

    /**
     * The title size of the selected tab, a dimen resource.
     */
    protected int getTabChoosedTextSize() {
        return R.dimen.tab_text_size_choosed;
    }

    /**
     * The selected tab's line: its distance from the bottom in dp.
     */
    protected int getYOffset() {
        return 0;
    }

    /**
     * The selected tab's line: its height in dp, an integer resource.
     */
    protected int setDefaultTabLineHeight() {
        return R.integer.tab_line_height;
    }

    /**
     * The space between two tab titles, in px.
     */
    protected int tabSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.tab_spacing);
    }
}
