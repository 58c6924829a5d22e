package com.evratix.thinksnsplus.modules.heze_video.detail.adapter

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class VideoDetailRelationEmptyItem(val context:Context) : ItemViewDelegate<DynamicDetailBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_video_detail_comment_empty
    }

    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        item?.run {
            // Matches an item only when its id is null or zero and feed_mark is null, so a zero id
            // alone is not enough.
            return (id == null || id == 0L) && feed_mark == null
        }
        // A null item is never treated as the empty row.
        return false
    }

    override fun convert(holder: ViewHolder, baseListBean: DynamicDetailBean?, lastT: DynamicDetailBean?, position: Int, itemCounts: Int) {
    }

}
