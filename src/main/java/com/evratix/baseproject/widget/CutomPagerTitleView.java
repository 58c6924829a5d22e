package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title whose text is larger and bold while selected; the sizes are dimen resources.
 */
public class CutomPagerTitleView extends SimplePagerTitleView {

    private float mNormalTextSize;
    private float mChoosedTextSize;

    public CutomPagerTitleView(Context context) {
        super(context);
        // Both start at the current size, so a title with no dimen set keeps its size when
        // selected.
        mNormalTextSize = getTextSize();
        mChoosedTextSize = getTextSize();
    }

    public void setTabNormalTextSize(int dimenRes) {
        mNormalTextSize = getResources().getDimension(dimenRes);
        // Applied at once, so the title shows the normal size before any selection change.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
    }

    public void setTabChoosedTextSize(int dimenRes) {
        // Only stored here. It takes effect at the next onSelected.
        mChoosedTextSize = getResources().getDimension(dimenRes);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // getDimension returns px, so COMPLEX_UNIT_PX avoids scaling the size a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mChoosedTextSize);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalTextSize);
        setTypeface(Typeface.DEFAULT);
    }
}
