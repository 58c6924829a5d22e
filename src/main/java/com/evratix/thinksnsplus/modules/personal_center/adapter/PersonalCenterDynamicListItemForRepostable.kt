package com.evratix.thinksnsplus.modules.personal_center.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.zhy.adapter.recyclerview.base.ViewHolder

class PersonalCenterDynamicListItemForRepostable(context: Context) : PersonalCenterDynamicListBaseItem(context) {
    val itemWidth: Int

    init {
        // Thumbnail width is the screen width minus avatar, two normal spacings and the image
        // right margin.
        this.itemWidth = DeviceUtils.getScreenWidth(AppApplication.getContext()) - AppApplication.getContext().resources.getDimensionPixelOffset(R.dimen.headpic_for_list_dynamic) -
            AppApplication.getContext().resources.getDimensionPixelOffset(R.dimen.spacing_normal) * 2 - AppApplication.getContext().resources.getDimensionPixelOffset(R.dimen.dynamic_list_image_marginright)//列表条目 ImageView 宽度
    }

    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        return isRepostableType(item?.repostable_type)
    }
    private fun getCoverUrl(dynamicBean:DynamicDetailBean):String?{
        return when {
        "videos" == dynamicBean.repostable_type -> dynamicBean.getVideoBean()?.cover?.url

        "knowledges" == dynamicBean.repostable_type -> dynamicBean.knowledge?.cover?.url

        "knowledge_chapters" == dynamicBean.repostable_type -> {
            val chapterBean = dynamicBean.chapter
            val bean = chapterBean?.knowledge //章节对应知了
            bean?.cover?.url
        }
        else -> null
    }
    }

    override fun convert(holder: ViewHolder, dynamicBean: DynamicDetailBean, lastT: DynamicDetailBean?, position: Int, itemCount: Int) {
        super.convert(holder, dynamicBean, lastT, position, itemCount)
        //设置视频播放按钮位置
        val videoFlag = holder.getView<View>(R.id.first_start)
        // The layout is shared with a video item, so the play icon is re-centred and its alignment
        // rules cleared on every bind.
        val layoutParams = videoFlag.layoutParams as RelativeLayout.LayoutParams?
        if (layoutParams != null) {
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.removeRule(RelativeLayout.ALIGN_START)
            layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        // The play icon shows only for reposted videos.
        videoFlag.visibility = if ("videos" == dynamicBean.repostable_type) View.VISIBLE else View.GONE
        //dynamic 的 convent 中 被转载类型的 图片资源 位置
        val imageView = holder.getImageViwe(R.id.thumb)
        imageView.layoutParams.width = itemWidth
        // Keeps a 16:9 ratio, e.g. width 320 gives height 180.
        imageView.layoutParams.height = (itemWidth / 16f * 9f).toInt()
        Glide.with(mContext)
            .load(getCoverUrl(dynamicBean ) ?: "")
            .transition(DrawableTransitionOptions.withCrossFade()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.shape_default_image).placeholder(R.drawable.shape_default_image)
            .into(imageView)
    }

    override fun getSpanCount(): Int {
        return 1
    }


    override fun getItemType(): Int {
        return 1
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_personal_center_dynamic_list_one_video
    }
}
