package com.evratix.common.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

/**
 * Texts the screens show.
 */
public class UIUtils {

    /**
     * The year the service's notice names: this year.
     */
    public static int getTSServiceYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The picture tinted in that colour, with its bounds set (ready for setCompoundDrawables).
     */
    public static Drawable getCompoundDrawables(Context context, int resId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
