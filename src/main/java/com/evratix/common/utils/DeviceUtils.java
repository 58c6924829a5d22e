package com.evratix.common.utils;

import android.content.Context;

/**
 * Facts about the device.
 */
public class DeviceUtils {

    /**
     * The status bar's height in px, 0 when the system names none.
     */
    public static int getStatuBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
