package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar of tabs: a left button (back), the tab titles of a ViewPager in the middle with a line
 * under the selected one, and a right text. A tap on a title shows its page.
 */
public class TabSelectView extends FrameLayout {

    protected MagicIndicator mMagicIndicator;
    protected List<String> mStringList = new ArrayList<>();
    protected ViewPager mViewPager;
    private CommonNavigator mCommonNavigator;
    private final TextView mTvLeft;
    private final TextView mTvRight;
    /**
     * These are dimen resource ids, not sizes. Each title resolves them when it is built.
     */
    private int mTabNormalTextSize = R.dimen.tab_text_size_normal;
    private int mTabChoosedTextSize = R.dimen.tab_text_size_choosed;
    /**
     * Line height and offset are in dp, converted to px when the indicator is built.
     */
    private int mLineHeightDp = 2;
    private int mYOffsetDp;
    /**
     * In px, split evenly between a title's two sides: 24 px gives 12 px on each side.
     */
    private int mTabSpacing;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_tab_select, this);
        mMagicIndicator = findViewById(R.id.mg_indicator);
        mTvLeft = findViewById(R.id.tv_toolbar_left);
        mTvRight = findViewById(R.id.tv_toolbar_right);
        mTabSpacing = getResources().getDimensionPixelSize(R.dimen.tab_spacing);
    }

    /**
     * Sizes of the titles (dimen resources), the line's height and its distance from the bottom (dp),
     * and the space between titles (px).
     */
    public void setTabStyle(int normalTextSize, int choosedTextSize, int lineHeightDp, int yOffsetDp, int tabSpacing) {
        // Read only when titles and the indicator are built, so call this before initTabView.
        mTabNormalTextSize = normalTextSize;
        mTabChoosedTextSize = choosedTextSize;
        mLineHeightDp = lineHeightDp;
        mYOffsetDp = yOffsetDp;
        mTabSpacing = tabSpacing;
    }

    /**
     * Shows the titles and makes the tabs and the pager follow each other.
     */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        // The list is kept, not copied, so changes to it show only after notifyDataSetChanged.
        mStringList = titles;
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the field on every call, so a new list given to notifyDataSetChanged
                // changes the count.
                return mStringList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return getSimplePagerTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is as wide as the title's text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, mLineHeightDp));
                indicator.setYOffset(UIUtil.dip2px(context, mYOffsetDp));
                // Half the height rounds the line's ends fully: a 6 px line gets a radius of 3.
                indicator.setRoundRadius(indicator.getLineHeight() / 2);
                indicator.setColors(ContextCompat.getColor(context, R.color.tab_line));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        // Bound after setNavigator so that the tabs follow the pager's scrolling and selection.
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
        // Marks the pager's current page at once. Otherwise no tab shows as selected until the
        // first page change.
        mMagicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * The title of tab index; override for another kind of title.
     */
    @NonNull
    public IPagerTitleView getSimplePagerTitleView(Context context, final int index) {
        CutomPagerTitleView title = new CutomPagerTitleView(context);
        title.setNormalColor(ContextCompat.getColor(context, R.color.normal_for_assist_text));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.important_for_content));
        title.setTabNormalTextSize(mTabNormalTextSize);
        title.setTabChoosedTextSize(mTabChoosedTextSize);
        title.setPadding(mTabSpacing / 2, 0, mTabSpacing / 2, 0);
        title.setText(mStringList.get(index));
        // The index is fixed when the title is built. A tap shows that page, and the binding moves
        // the line.
        title.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        return title;
    }

    /**
     * Shows these titles instead.
     */
    public void notifyDataSetChanged(List<String> titles) {
        mStringList = titles;
        // Before initTabView the list is only stored, and the titles passed to initTabView replace
        // it.
        if (mCommonNavigator != null) {
            mCommonNavigator.getAdapter().notifyDataSetChanged();
        }
    }

    public IPagerTitleView getIpagerTitleView(int index) {
        // Null until initTabView has run.
        return mCommonNavigator == null ? null : mCommonNavigator.getPagerTitleView(index);
    }

    /**
     * An image for the left button instead of its text; 0 takes the left button away.
     */
    public void setLeftImg(int resId) {
        mTvLeft.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        if (resId != 0) {
            // The text is cleared so that only the image shows.
            mTvLeft.setText("");
            mTvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    public TextView getRightTextView() {
        return mTvRight;
    }
}
