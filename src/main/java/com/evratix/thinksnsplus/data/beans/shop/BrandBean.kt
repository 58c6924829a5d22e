package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import com.evratix.baseproject.base.Avatar
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * A goods brand; id 0 is the home grid's "more" cell.
 */
@Parcelize
data class BrandBean(var id: Int = 0, var name: String? = null, var avatar: Avatar? = null) : Parcelable, Serializable
