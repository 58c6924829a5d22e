package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import java.util.Calendar;

/**
 * Texts the screens show.
 */
public class UIUtils {

    /**
     * The year the service's notice names: this year.
     */
    public static int getTSServiceYear() {
        // The device clock and the default time zone decide the year.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The drawable, bounded to its own size, ready for TextView.setCompoundDrawables.
     */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        // mutate keeps the tint off the drawable shared by other users of resId.
        Drawable drawable = ContextCompat.getDrawable(context, resId).mutate();
        // setCompoundDrawables draws only within bounds it does not set itself.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * The same, tinted with the colour.
     */
    public static Drawable getCompoundDrawables(Context context, int resId, int color) {
        Drawable drawable = getCompoundDrawables(context, resId);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
