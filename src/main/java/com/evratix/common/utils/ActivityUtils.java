package com.evratix.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment placement.
 */
public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit runs later, on the main thread, and throws if the activity's state is already
        // saved.
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }
}
