package com.evratix.common.utils;

import android.content.Context;

/**
 * Window measures.
 */
public class UIUtils {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
