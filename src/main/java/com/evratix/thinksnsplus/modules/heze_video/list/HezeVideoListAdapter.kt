package com.evratix.thinksnsplus.modules.heze_video.list

import android.annotation.SuppressLint
import android.content.Context
import com.jakewharton.rxbinding.view.RxView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.flowtag.ExpandFlowLayout
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

/**
 * Adapter for the video list; each row shows a cover, play and comment counts, duration, title and
 * category tags.
 */
class HezeVideoListAdapter @JvmOverloads constructor(
        context: Context?,
        layoutId: Int =R.layout.item_heze_video_list,
        datas: MutableList<DynamicDetailBean> = mutableListOf()
) : CommonAdapter<DynamicDetailBean>(context, layoutId,datas) {

    @SuppressLint("CheckResult")
    override fun convert(holder: ViewHolder, dynamicDetailBean: DynamicDetailBean?, position: Int) {
        // A null item binds nothing, so the row keeps whatever it showed before.
        dynamicDetailBean?: return
        // A missing or empty cover URL is passed as an empty string rather than null.
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_video_cover_pic), dynamicDetailBean.videoBean?.cover?.url?.takeIf { it.isNotEmpty() }?:"")
        // Missing video data shows 0 plays and a duration of "0:0".
        holder.setText(R.id.tv_watch_num, (dynamicDetailBean.videoBean?.play_count?:0).toString())
                .setText(R.id.tv_comment_num, dynamicDetailBean.feed_comment_count.toString())
                .setText(R.id.tv_video_time, dynamicDetailBean.videoBean?.displayDuration()?:"0:0")
                .setText(R.id.tv_video_title, dynamicDetailBean.videoBean?.title)
        val categoryTags = holder.getView<ExpandFlowLayout>(R.id.ll_category_tag)
        // A new tag adapter is built on every bind; null categories become an empty list, so no
        // tags are shown.
        categoryTags.adapter = VideoListTagAdapter(mContext,dynamicDetailBean.videoCategories ?: arrayListOf())
        //更多
        RxView.clicks(holder.getView(R.id.iv_more)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The listener is read at click time, so setting it after binding still takes
                    // effect. Throttling lets through at most one click per second, and the
                    // position is the one captured at bind time.
                    moreClickListener?.invoke(dynamicDetailBean, position)
                }
    }


    /**
     * 更多
     */
    private var moreClickListener: ((dynamicDetailBean:DynamicDetailBean, position:Int) -> Unit)? = null

    fun getMoreClickListener(): ((dynamicDetailBean:DynamicDetailBean, position:Int) -> Unit)? = moreClickListener

    fun setMoreClickListener(listener: ((dynamicDetailBean:DynamicDetailBean, position:Int) -> Unit)?) {
        moreClickListener = listener
    }
}
