package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evratix.thinksnsplus.R;

/**
 * A button that, while its work runs, says so and takes no clicks.
 */
public class LoadingButton extends AppCompatButton {

    private CharSequence mText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            // Saved on every true, so the text restored is whatever showed at the last true.
            mText = getText();
            setText(R.string.loading);
        } else if (mText != null) {
            setText(mText);
        }
        setEnabled(!loading);
    }
}
