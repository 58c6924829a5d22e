package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * What a list shows when it has no rows: a line of text.
 */
public class EmptyView extends RelativeLayout {

    private final TextView mTvError;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        mTvError.setText(R.string.no_content);
        addView(mTvError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTvError() {
        return mTvError;
    }

    /**
     * Shows the text alone, without its picture.
     */
    public void hideImageContainer() {
        // Passing nulls removes any picture set around the text, and the text stays.
        mTvError.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Whether the text is shown under the picture.
     */
    public void setNeedTextTip(boolean needTextTip) {
        // Size 0 hides the text but keeps the view in the layout. The 14 is in sp.
        mTvError.setTextSize(needTextTip ? 14 : 0);
    }
}
