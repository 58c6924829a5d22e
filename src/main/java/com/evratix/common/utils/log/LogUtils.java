package com.evratix.common.utils.log;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {

    /**
     * One tag for every message, to filter the log by.
     */
    private static final String TAG = "App";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
