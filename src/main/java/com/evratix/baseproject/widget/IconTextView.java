package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with an icon before it.
 */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStr(String text) {
        setText(text);
    }

    public void setIconRes(int drawableRes) {
        // The icon goes on the left at its own size, and 0 removes it. Any top, right or bottom
        // drawable is cleared too.
        setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
