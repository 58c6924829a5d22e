package com.evratix.thinksnsplus.modules.dynamic.list.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 荷泽视频 item
 */
class DynamicListItemForHezeVideo(context: Context) : DynamicListBaseItem(context) {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_dynamic_list_repostable
    }

    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        return isSupportedRepostableType(item?.repostable_type)
    }

    override fun getSpanSize(): Int {
        return 1
    }

    override fun convert(
        holder: ViewHolder,
        dynamicBean: DynamicDetailBean,
        lastT: DynamicDetailBean?,
        position: Int,
        itemCounts: Int
    ) {
        // The base class binds the shared fields first; the calls after it only set the icon and
        // the cover.
        super.convert(holder, dynamicBean, lastT, position, itemCounts)
        // The repost video icon is shown only for "videos". Knowledge and chapter reposts still
        // get a cover but no icon.
        holder.getView<View>(R.id.iv_repost_video).visibility =
            if (isVideoRepost(dynamicBean)) View.VISIBLE else View.GONE
        // The cover view is found by id through the convertView; it takes its id from
        // net.app.xiaoyantong.R, not from this module's R.
        val ivCover: ImageView = holder.convertView.findViewById(net.app.xiaoyantong.R.id.iv_video_cover)
        loadCover(ivCover, dynamicBean)
    }

    private fun loadCover(ivCover: ImageView, dynamicBean: DynamicDetailBean) {
        // When the repostable type has no cover, or the cover has no URL, an empty string is
        // loaded, so the view always shows the shape_default_image drawable.
        Glide.with(mContext)
            .load(getCoverUrl(dynamicBean) ?: "")
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.shape_default_image)
            .error(R.drawable.shape_default_image)
            .into(ivCover)
    }

    private fun isVideoRepost(dynamicBean: DynamicDetailBean): Boolean {
        return "videos" == dynamicBean.repostable_type
    }

    /**
     * Only "videos", "knowledges" and "knowledge_chapters" have a cover; for any other type, or a
     * null one, this returns null. A chapter takes its cover from its parent knowledge.
     */
    private fun getCoverUrl(dynamicBean: DynamicDetailBean): String? {
        return if ("videos" == dynamicBean.repostable_type) {
            dynamicBean.videoBean?.cover?.url
        } else if ("knowledges" == dynamicBean.repostable_type) {
            dynamicBean.knowledge?.cover?.url
        }
        else if( "knowledge_chapters" == dynamicBean.repostable_type){
            dynamicBean.chapter?.knowledge?.cover?.url
        }
        else {
            null
        }
    }

    override fun getRowSpan(): Int {
        return 1
    }


}
