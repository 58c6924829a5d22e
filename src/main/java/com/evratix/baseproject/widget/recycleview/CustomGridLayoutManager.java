package com.evratix.baseproject.widget.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A vertical grid of that many columns.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    /**
     * spanCount is the number of columns; the two-argument GridLayoutManager lays them out
     * vertically.
     */
    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
