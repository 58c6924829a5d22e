package com.evratix.thinksnsplus.modules.heze_video.detail.adapter

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class VideoDetailRelationAdapter : ItemViewDelegate<DynamicDetailBean> {

    var moreClickListener: ((DynamicDetailBean) -> Unit)? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_heze_video_recommend_list
    }

    override fun isForViewType(item: DynamicDetailBean?, position: Int): Boolean {
        // Claims only items whose id is positive; a null or zero id falls back to 0 and is left
        // for the empty-row delegate.
        return (item?.id ?: 0L) > 0
    }

    override fun convert(holder: ViewHolder, t: DynamicDetailBean?, lastT: DynamicDetailBean?, position: Int, itemCounts: Int) {
        t ?: return
        // An empty cover url is turned into null so it joins the missing-url case and loads as an
        // empty string.
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_video_cover_pic), t.videoBean?.cover?.url?.ifEmpty { null } ?: "")
        holder.setText(net.app.xiaoyantong.R.id.tv_watch_num,"${t.videoBean?.play_count?:0}")
                .setText(R.id.tv_video_time,TimeUtils.getTime(TimeUtils.utc2LocalLong(t.created_at), "MM.dd HH:mm"))
                .setText(net.app.xiaoyantong.R.id.tv_video_title,t.videoBean?.title)
                .setText(R.id.tv_video_des,t.videoBean?.description)
        // Each bind adds a new click subscription; throttleFirst drops repeat taps within one
        // second.
        RxView.clicks(holder.getView<View>(net.app.xiaoyantong.R.id.iv_more))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // Hands the bound item to the listener; nothing happens when no listener is
                    // set.
                    moreClickListener?.invoke(t)
                }
    }

}
