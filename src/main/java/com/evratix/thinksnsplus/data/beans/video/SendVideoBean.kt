package com.evratix.thinksnsplus.data.beans.video

import android.os.Parcelable
import com.zycx.shortvideo.media.VideoInfo
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendVideoBean(
    var title : String = "",
    var cover : String = "",
    var description : String = "",
    var category_id : MutableList<Long> = mutableListOf(),
    var video_id : String = "",
    var feed_mark : Long = -1,
    var feed_from : Int = 4,
    var duration: Long = 0,
    @Transient var cover_path: String? = "",
    @Transient var videoInfo: VideoInfo? = null,
) : Parcelable, Serializable {
    companion object {
        const val serialVersionUID = 5364815179688730910
    }
}
