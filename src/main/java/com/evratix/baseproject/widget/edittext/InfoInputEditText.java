package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A one-line input of a form; its hint names the information asked for.
 */
public class InfoInputEditText extends AppCompatEditText {

    public InfoInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    /**
     * What was entered, without surrounding blanks.
     */
    public String getInputContent() {
        // Never null. It is empty when there is no text, and input of only blanks also comes back
        // empty.
        return getText() == null ? "" : getText().toString().trim();
    }
}
