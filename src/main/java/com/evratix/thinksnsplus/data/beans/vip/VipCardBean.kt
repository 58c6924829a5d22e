package com.evratix.thinksnsplus.data.beans.vip

/**
 * One VIP level ("low" or "middle") with its price options.
 */
class VipCardBean {
    var level: String = ""
    var name: String = ""
    var enable: Boolean = false
    var createPrivateTopic: Boolean = false
    var topic_num: Int = 0
    /**
     * Empty by default, so a level without prices offers no options.
     */
    var setting: List<VipCostBean> = emptyList()
}
