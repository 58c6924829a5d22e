package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A several-line input of an introduction, at most MAX_LENGTH characters.
 */
public class UserInfoInroduceInputView extends AppCompatEditText {

    private static final int MAX_LENGTH = 200;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        setMinLines(3);
        // At most 200 characters; typed or pasted text past that is cut.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
    }

    public String getInputContent() {
        // Trimmed, so input of only spaces reads as empty.
        return getText() == null ? "" : getText().toString().trim();
    }
}
