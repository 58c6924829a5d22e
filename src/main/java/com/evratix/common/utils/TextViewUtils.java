package com.evratix.common.utils;

import android.graphics.Paint;

/**
 * Text measuring.
 */
public class TextViewUtils {

    /**
     * The width the text takes drawn with that paint, in px.
     */
    public static float getTextWith(String text, Paint paint) {
        // The advance width of the whole string with the paint's size and typeface; the text is
        // not wrapped.
        return paint.measureText(text);
    }
}
