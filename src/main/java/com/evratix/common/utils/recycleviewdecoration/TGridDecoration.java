package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid list: the subclass sets each cell's gaps from its position, the
 * column count and the gap width and height (px); with fullPadding the grid's outer edges get a gap
 * too.
 */
public abstract class TGridDecoration extends RecyclerView.ItemDecoration {

    private final int mWidth;
    private final int mHeight;
    private final boolean mFullPadding;

    public TGridDecoration(int width, int height, boolean fullPadding) {
        mWidth = width;
        mHeight = height;
        mFullPadding = fullPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Layout managers other than a grid count as one column.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // The adapter's item count, not the attached children; 0 without an adapter.
        int childCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        // The subclass sets the gaps first; the outer padding below is added on top of them.
        setOutrect(outRect, parent, spanCount, childCount, itemPosition, mWidth, mHeight);
        if (mFullPadding) {
            // With spanCount 3, position 4 is in column 1.
            int column = itemPosition % spanCount;
            outRect.left += column == 0 ? mWidth : 0;
            outRect.right += column == spanCount - 1 ? mWidth : 0;
            // Only the first row has positions below spanCount.
            outRect.top += itemPosition < spanCount ? mHeight : 0;
            outRect.bottom += isLastRaw(parent, itemPosition, spanCount, childCount) ? mHeight : 0;
        }
    }

    protected abstract void setOutrect(Rect outRect, RecyclerView parent, int spanCount, int childCount,
                                       int itemPosition, int width, int height);

    /**
     * Whether the item at that position is in the grid's last row.
     */
    protected boolean isLastRaw(RecyclerView parent, int itemPosition, int spanCount, int childCount) {
        // With 10 items in 3 columns the last row holds 1, so only position 9 counts. With 9 items
        // it holds 3, positions 6 to 8.
        int lastRowCount = childCount % spanCount == 0 ? spanCount : childCount % spanCount;
        return itemPosition >= childCount - lastRowCount;
    }
}
