package com.evratix.thinksnsplus.data.beans.vip

/**
 * A privilege shown in the VIP screen's grid.
 */
class VipPrivilegeBean {
    var title: String = ""
    /**
     * An Android resource id; 0, the default, is never a valid one.
     */
    var resId: Int = 0
}
