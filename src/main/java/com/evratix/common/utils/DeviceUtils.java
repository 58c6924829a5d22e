package com.evratix.common.utils;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class DeviceUtils {

    /**
     * The status bar's height in px, or 0 when the system does not say.
     */
    public static int getStatuBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
