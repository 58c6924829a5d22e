package com.evratix.commonconfig.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list inside another scrolling list: as tall as all its rows, never scrolling itself.
 */
public class NoPullRecycleView extends RecyclerView {

    public NoPullRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scrolling is left to the outer list.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with a very large bound lets every row be measured. Shifting right by 2 keeps
        // the size inside MeasureSpec's 30 size bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
