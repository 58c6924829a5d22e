// Stands in for com.zycx.shortvideo.utils.DateUtil of the maker's short-video module (not on any
// registry here): only the duration formatter that HezeVideoBean calls.
package com.zycx.shortvideo.utils;

import java.util.Locale;

/**
 * Time text helpers of the short-video module.
 */
public class DateUtil {

    /**
     * Formats a duration given in whole seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     *
     * @param seconds duration in seconds
     * @return the text, or null for a negative duration
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) {
            return null;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
