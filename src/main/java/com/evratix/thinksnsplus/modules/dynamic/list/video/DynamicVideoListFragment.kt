package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListItemForHezeVideo
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * The video feeds as a feed list: reposted videos, knowledge items and chapters with their cover,
 * other feeds as author and text.
 */
class DynamicVideoListFragment : TSListFragmentForDownload<DynamicVideoListContract.Presenter, DynamicDetailBean>(),
        DynamicVideoListContract.View {

    override fun setCenterTitle(): String = getString(R.string.dynamic_video_list_title)

    /**
     * The base item takes any feed, so the order of these registrations decides which feeds get
     * the video item.
     */
    override fun getAdapter() = MultiItemTypeAdapter(mActivity, mListDatas).apply {
        addItemViewDelegate(DynamicListItemForHezeVideo(mActivity))
        addItemViewDelegate(DynamicListBaseItem(mActivity))
    }

    companion object {
        /**
         * The bundle, which may be null, becomes the fragment's arguments as given.
         */
        fun newInstance(bundle: Bundle?) = DynamicVideoListFragment().apply { arguments = bundle }
    }
}
