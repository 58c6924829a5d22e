package com.evratix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the server sends them (UTC "yyyy-MM-dd HH:mm:ss") and as the app shows them.
 */
public class TimeUtils {

    /**
     * The server's UTC time as local epoch millis; 0 when missing or unreadable.
     */
    public static long utc2LocalLong(String utcTime) {
        if (utcTime == null) {
            return 0;
        }
        // A new format on each call, because SimpleDateFormat is not thread-safe. Locale.US keeps
        // the parsing independent of the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // The input is read as UTC; epoch millis carry no zone, so only formatting applies the
        // local one.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Parses from the start and ignores any text after the pattern.
            return format.parse(utcTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The day of that time, "yyyy-MM-dd", in local time.
     */
    public static String getYeayMonthDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(millis);
    }

    /**
     * The time in that pattern, in local time.
     */
    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis);
    }

    /**
     * The day and minute of that time, with the year: "yyyy-MM-dd HH:mm".
     */
    public static String getStandardTimeWithYeay(long millis) {
        return getTime(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * The time as digits down to the second, "yyyyMMddHHmmss" (as order numbers start).
     */
    public static String getStandardTimeWithNum(long millis) {
        return getTime(millis, "yyyyMMddHHmmss");
    }

    /**
     * The day and minute of that time, without the year: "MM-dd HH:mm".
     */
    public static String getStandardTimeWithHour(long millis) {
        return getTime(millis, "MM-dd HH:mm");
    }

    /**
     * The server's UTC time shown as briefly as today allows: the minute today, the day and
     * minute this year, the full date before.
     */
    public static String getTimeFriendlyNormal(String utcTime) {
        // An unreadable time becomes 0 millis and falls through to the full date.
        long millis = utc2LocalLong(utcTime);
        String now = getStandardTimeWithYeay(System.currentTimeMillis());
        String time = getStandardTimeWithYeay(millis);
        // Both sides are "yyyy-MM-dd HH:mm". The first 10 characters are the day and the first 4
        // the year; index 11 starts "HH:mm" and index 5 starts "MM-dd HH:mm".
        return time.startsWith(now.substring(0, 10)) ? time.substring(11)
                : time.startsWith(now.substring(0, 4)) ? time.substring(5) : time;
    }
}
