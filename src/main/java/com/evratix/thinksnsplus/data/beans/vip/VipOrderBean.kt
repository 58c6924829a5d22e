package com.evratix.thinksnsplus.data.beans.vip

/**
 * A VIP order the server created; pay_info is what the pay SDK is called with.
 */
class VipOrderBean {
    /**
     * Nullable: stays null when the server's answer has no pay_info.
     */
    var pay_info: String? = null
}
