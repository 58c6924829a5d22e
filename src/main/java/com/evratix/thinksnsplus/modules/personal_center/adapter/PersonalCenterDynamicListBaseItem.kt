package com.evratix.thinksnsplus.modules.personal_center.adapter

import android.content.Context
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem

/**
 * A feed in a user's personal centre: the feed list's item, in one column.
 */
open class PersonalCenterDynamicListBaseItem(context: Context) : DynamicListBaseItem(context) {

    /**
     * Exposes the base item's check of repostable feed types under a public name.
     */
    fun isRepostableType(type: String?): Boolean = isSupportedRepostableType(type)

    open fun getSpanCount(): Int = 1

    open fun getItemType(): Int = 0
}
