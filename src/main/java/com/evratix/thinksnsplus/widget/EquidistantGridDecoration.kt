package com.evratix.thinksnsplus.widget

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.evratix.common.utils.recycleviewdecoration.TGridDecoration

class EquidistantGridDecoration(width: Int, height: Int, fullPadding: Boolean) :
        TGridDecoration(width, height, fullPadding) {
    override fun setOutrect(outRect: Rect?, parent: RecyclerView?, spanCount: Int, childCount: Int, itemPosition: Int, width: Int, height: Int) {
        val column = itemPosition % spanCount // item column
        // Each item gives up width/spanCount in total, split by column. Example: width 30, 3
        // spans, column 1 gets left 10, right 10.
        outRect?.left = column * width / spanCount
        outRect?.right = width - (column + 1) * width / spanCount
        // Items in the last row get no bottom gap, so the grid does not end with extra space.
        outRect?.bottom = if (isLastRaw(parent, itemPosition, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            0
        } else {
            height
        }
    }
}
