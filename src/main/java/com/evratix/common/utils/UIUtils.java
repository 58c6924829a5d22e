package com.evratix.common.utils;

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
}
