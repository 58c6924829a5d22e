package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown in its layout's maxLines while collapsed, in full while expanded.
 */
public class ExpandableTextView extends AppCompatTextView {

    private final int mCollapsedLines;
    private boolean mCollapse = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once from the layout; collapsing always goes back to this count.
        mCollapsedLines = getMaxLines();
    }

    public boolean getCollapse() {
        return mCollapse;
    }

    public void expandAndCollapse() {
        mCollapse = !mCollapse;
        // Integer.MAX_VALUE lifts the line limit.
        setMaxLines(mCollapse ? mCollapsedLines : Integer.MAX_VALUE);
    }
}
