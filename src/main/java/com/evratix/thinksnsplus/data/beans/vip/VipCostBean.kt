package com.evratix.thinksnsplus.data.beans.vip

/**
 * A price option of a level: duration in months, price, and the currency given away with it;
 * choosed is the screen's selection.
 */
class VipCostBean {
    var duration: Int = COST_MONTH
    var price: Float = 0f
    var currency: Int = 0
    var enable: Boolean = false
    /**
     * Gson skips transient fields, so the selection never comes from or goes to JSON.
     */
    @Transient
    var choosed: Boolean = false

    companion object {
        const val COST_MONTH = 1
        const val COST_SEASON = 3
        const val COST_YEAR = 12
    }
}
