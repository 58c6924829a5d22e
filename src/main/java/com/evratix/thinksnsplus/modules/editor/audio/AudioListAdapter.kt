package com.evratix.thinksnsplus.modules.editor.audio

import android.content.Context

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class AudioListAdapter
/**
 * 构造函数。
 * @param context Context
 * @param datas List
 */
(context: Context, datas: List<AudioBean>) : CommonAdapter<AudioBean>(context, R.layout.item_audio_list, datas) {

    // Binds one audio row: album art from url, title, and a subtitle joined as artist-album, so a
    // null artist or album shows as the text "null".
    override fun convert(holder: ViewHolder, data: AudioBean, position: Int) {
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_album), data.url)
        holder.setText(R.id.tv_name,data.title)
        holder.setText(R.id.tv_des,data.artist+"-"+data.album)
    }
}
