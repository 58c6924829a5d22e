package com.evratix.common.utils.log;

import android.util.Log;

/**
 * The app's debug log.
 */
public class LogUtils {

    private static final String TAG = "ThinkSNSPlus";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
