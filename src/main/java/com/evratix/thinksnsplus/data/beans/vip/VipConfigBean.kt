package com.evratix.thinksnsplus.data.beans.vip

/**
 * The server's VIP settings (api/v2/vip/config): the low and middle levels, and exchange, the time
 * a low member's remaining time would last as a middle member.
 */
class VipConfigBean {
    var config: Config = Config()
    /**
     * exchange stays null if absent; config and both levels start as empty beans.
     */
    var exchange: String? = null

    class Config {
        var low: VipCardBean = VipCardBean()
        var middle: VipCardBean = VipCardBean()
    }
}
