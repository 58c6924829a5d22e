package com.evratix.commonconfig.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen activity is not resized when the soft keyboard opens: this fits its content to the
 * part of the window the keyboard leaves visible.
 */
public class AndroidBug5497Workaround {

    public static void apply(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The layout set with setContentView. Without one there is nothing to fit, so call this
        // after it.
        View child = content.getChildAt(0);
        if (child == null) {
            return;
        }
        // An array so the listener can update it; -1 means no height has been seen yet.
        int[] last = {-1};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int height = visible.bottom - visible.top;
            // Layouts with an unchanged visible height are skipped, so requestLayout does not keep
            // looping.
            if (height <= 0 || height == last[0]) {
                return;
            }
            // For example, a root of 2000 px with 1200 visible hides 800, which is over 500, so
            // the content becomes 1200 tall; 1900 visible brings back MATCH_PARENT.
            int full = child.getRootView().getHeight();
            // more than a quarter hidden: the keyboard is open
            child.getLayoutParams().height = full - height > full / 4 ? height : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            last[0] = height;
        });
    }
}
