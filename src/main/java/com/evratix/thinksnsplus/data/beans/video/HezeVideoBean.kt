package com.evratix.thinksnsplus.data.beans.video

import android.os.Parcelable
import com.evratix.baseproject.base.Avatar
import com.zycx.shortvideo.utils.DateUtil
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HezeVideoBean(
    val title: String = "",
    var video_id:String = "",
    var cover: Avatar? = null,
    var duration: String? = null,
    var description: String? = null,
    var info: String? = null,
    var play_count: Int = 0,
    var path: String = ""
) : Parcelable, Serializable {

    fun displayDuration(): String {
        return  duration?.let {
                // BigDecimal accepts decimal strings like "12.7", and toLong drops the fraction
                // (12). Unparsable text falls back to 0 instead of throwing.
                val dur = try {
                    BigDecimal(it).toLong()
                } catch (e: Exception) {
                    0L
                }
                // A null duration or a null formatter result both show "00:00".
                DateUtil.formatDuration(dur) ?: "00:00"
            } ?: "00:00"
    }

    fun formatPlayCount():String{
        return if(play_count <= 0){
            "0"
        } else if(play_count < 10000){
            play_count.toString()
        } else {
            // Counts of 10000 and up are shown in units of 万 with one decimal, rounded half up,
            // e.g. 12345 gives "1.2万" and 15000 gives "1.5万".
            BigDecimal(play_count).divide(BigDecimal.valueOf(10000.0)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "万"
        }
    }
    companion object {
        /**
         * Fixed so stored serialized copies stay readable after field changes.
         */
        private const val serialVersionUID = -7228873593357990224L
    }
}
