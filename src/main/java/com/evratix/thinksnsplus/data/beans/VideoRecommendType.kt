package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoRecommendType(
    val type: String? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * Keep this fixed so previously serialized instances still deserialize; changing it makes
         * Java deserialization fail on them.
         */
        private const val serialVersionUID = 125029623539530595L
    }
}
