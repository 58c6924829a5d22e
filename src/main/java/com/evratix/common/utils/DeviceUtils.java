package com.evratix.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device helpers: the keyboard and the screen.
 */
public class DeviceUtils {

    /**
     * Hides the soft keyboard that the view's window shows; a null view does nothing.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // Hides the keyboard whatever way it was shown, because the flags are 0.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The status bar's height in px, or 0 when the system does not say.
     */
    public static int getStatuBarHeight(Context context) {
        // Looked up by name among the platform's resources; an id of 0 means the name was not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        // In px, for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
