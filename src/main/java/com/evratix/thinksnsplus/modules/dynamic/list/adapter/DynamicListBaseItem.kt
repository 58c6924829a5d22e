package com.evratix.thinksnsplus.modules.dynamic.list.adapter

import android.content.Context
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * A feed in a feed list: its author and text. Draws any feed; the items of special feeds are
 * registered before it.
 */
open class DynamicListBaseItem(protected val mContext: Context) : ItemViewDelegate<DynamicDetailBean> {

    override fun getItemViewLayoutId(): Int = R.layout.item_dynamic_list_base

    /**
     * Accepts every feed, so this item is the fallback when no other registered item claims a
     * feed.
     */
    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean = true

    /**
     * One cell wide and one row high, unless a subclass overrides it.
     */
    open fun getSpanSize(): Int = 1

    open fun getRowSpan(): Int = 1

    /**
     * Reposts of videos, knowledge items and their chapters.
     */
    protected fun isSupportedRepostableType(type: String?): Boolean =
            type == "videos" || type == "knowledges" || type == "knowledge_chapters"

    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, lastT: DynamicDetailBean?, position: Int, itemCounts: Int) {
        // A missing author or missing text shows as empty.
        holder.setText(R.id.tv_name, dynamicBean.userInfoBean?.name ?: "")
        holder.setText(R.id.tv_content, dynamicBean.feed_content ?: "")
    }
}
