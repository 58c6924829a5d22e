package com.evratix.thinksnsplus.data.beans.vip

import java.io.Serializable

/**
 * A user's membership: its level and when it ends (UTC "yyyy-MM-dd HH:mm:ss").
 */
class UserVipBean : Serializable {
    var level: String = ""
    /**
     * end_time is nullable; null means the answer carried no end time.
     */
    var end_time: String? = null
}
