package com.evratix.common.utils;

import android.content.Context;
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
}
