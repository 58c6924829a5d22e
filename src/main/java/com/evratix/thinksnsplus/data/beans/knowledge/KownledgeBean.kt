package com.evratix.thinksnsplus.data.beans.knowledge

import android.os.Parcelable
import com.evratix.baseproject.base.Avatar
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

/**
 * A paid knowledge item. price is in fen, score in the app's currency; type is "pay", "code" or
 * "free"; status 0 is a draft, 1 published. paid tells whether the signed-in user holds it; pos is
 * the item's place in the list it was opened from.
 */
@Parcelize
class KownledgeBean(
        var id: Long? = null,
        var author_id: Long = 0,
        var category_id: Long = 0,
        var category: KownCategorysBean? = null,
        var title: String? = null,
        var subtitle: String? = null,
        var intro: String? = null,
        var cover: Avatar? = null,
        var type: String? = null,
        var price: Long = 0,
        var score: Long = 0,
        var status: Int = 0,
        @get:JvmName("isChapters_enabled")
        var chapters_enabled: Boolean = false,
        var paid: Boolean = false,
        var pos: Int = 0
) : Parcelable, Serializable
