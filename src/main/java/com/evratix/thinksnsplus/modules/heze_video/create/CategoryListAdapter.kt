package com.evratix.thinksnsplus.modules.heze_video.create

import android.content.Context
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.evratix.common.utils.ToastUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.FeedTypeBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Tag chips for the publish screen; the selection is held here, outside the beans, so it survives
 * rebinds.
 */
class CategoryListAdapter(
        context: Context,
        categoryList: List<FeedTypeBean>
) : CommonAdapter<FeedTypeBean>(context, R.layout.item_knowledge_tag, categoryList) {
    /**
     * Zero or below means no limit on how many tags can be picked.
     */
    var maxCount = 0
    val selectedCategories = ArrayList<FeedTypeBean>()

    /**
     * Replaces the whole selection; null leaves it empty. Call notifyDataSetChanged afterwards to
     * redraw.
     */
    fun setCategories(categories: List<FeedTypeBean>? = null) {
        selectedCategories.clear()
        categories?.let { selectedCategories.addAll(it) }
    }

    override fun convert(holder: ViewHolder, t: FeedTypeBean, position: Int) {
        val tv = holder.getTextView(R.id.tv_name)
        tv.text = t.name
        // Selection is matched by equals on FeedTypeBean, so reloaded beans must compare equal to
        // stay selected.
        tv.isSelected = selectedCategories.contains(t)
        // A second tap within one second is dropped, so a double tap cannot toggle a tag twice.
        RxView.clicks(tv).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            // The limit only applies when adding a new selection
            if (!tv.isSelected && maxCount > 0 && selectedCategories.size >= maxCount) {
                ToastUtils.showToast(mContext, "最多选择${maxCount}个")
                return@subscribe
            }
            tv.isSelected = !tv.isSelected
            if (tv.isSelected) {
                selectedCategories.add(t)
            } else {
                selectedCategories.remove(t)
            }
            // Redraws every row so selection state matches selectedCategories after each toggle.
            notifyDataSetChanged()
        }, { err -> err.printStackTrace() })
    }
}
