package com.evratix.thinksnsplus.modules.heze_video.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.evratix.thinksnsplus.widget.flowtag.ExpandFlowLayout
import com.evratix.thinksnsplus.widget.flowtag.TagAdapter

class VideoListTagAdapter @JvmOverloads constructor(
        var context: Context,
        data: List<FeedTypeBean>,
        @LayoutRes val layoutId: Int = R.layout.item_video_list_tag
) : TagAdapter<FeedTypeBean>(data) {

    /**
     * Each tag is inflated from layoutId. That layout's root must be a TextView, or the cast below
     * throws.
     */
    val inflater = LayoutInflater.from(context)
    override fun getView(parent: ExpandFlowLayout?, position: Int, t: FeedTypeBean?): View {
        return inflater.inflate(layoutId, parent, false).apply {
            this as TextView
            // Text size is fixed at 11sp, overriding the layout; a null bean gives an empty tag.
            setTextSize(11F)
            text = t?.name

        }
    }
}
