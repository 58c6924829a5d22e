package com.evratix.thinksnsplus.utils;

import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;

/**
 * Reads a user's membership.
 */
public class VipUtils {

    /**
     * Whether the membership is current: it has a level and ends after now.
     */
    public static boolean checkIsMember(UserVipBean vip) {
        // An empty level counts as not a member, whatever the end time.
        return vip != null && vip.getLevel().length() > 0
                && TimeUtils.utc2LocalLong(vip.getEnd_time()) > System.currentTimeMillis();
    }

    /**
     * The membership's last day as the screen shows it.
     */
    public static String getVipEndTimeDisplay(String endTime) {
        return TimeUtils.getYeayMonthDay(TimeUtils.utc2LocalLong(endTime));
    }
}
