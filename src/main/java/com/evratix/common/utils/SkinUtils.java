package com.evratix.common.utils;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The app's colours.
 */
public class SkinUtils {

    public static int getColor(int colorRes) {
        // Needs AppApplication.onCreate to have run; before that the context is null.
        return ContextCompat.getColor(AppApplication.getContext(), colorRes);
    }
}
