package com.evratix.thinksnsplus.modules.shop.goods.detail

import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment
import com.evratix.thinksnsplus.modules.home.qatopic.detail.QATopicDetailContainerFragment
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailContainerFragment

open class GoodsCommentDynamicFragment : DynamicFragment(), QATopicDetailContainerFragment.RefreshListener {
    override fun showToolbar(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isNeedRefreshAnimation(): Boolean {
        return false
    }

    override fun closeInputView() {
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun getDynamicFrom(): String {
        // This source tag marks dynamics opened from a goods detail page.
        return "from_goods_detial"
    }

    override fun deleteDynamic(dynamicBean: DynamicDetailBean?, position: Int) {
        super.deleteDynamic(dynamicBean, position)
        val parentFragment = parentFragment
        if (parentFragment is GoodsDetailContainerFragment) {
            // After the base handling, a hosting goods detail container is notified so it can
            // update itself.
            parentFragment.onCommentDynamicDeleted()
        }
    }

    override fun onRefresh() {
        // Refresh always reloads from the first page (DEFAULT_PAGE_MAX_ID) and only when a
        // presenter is attached.
        if (mPresenter != null) {
            mPresenter.requestNetData(TSListFragment.DEFAULT_PAGE_MAX_ID, false)
        }
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun onCacheResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onCacheResponseSuccess(data, isLoadMore)
        // The container is white while the list is empty so it matches the empty view, and takes
        // the page background once items exist.
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun onNetResponseSuccess(data: List<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        mRlListContainer.setBackgroundResource(if (mListDatas.isEmpty()) R.color.white else R.color.bgColor)
    }

    override fun setEmptView(): Int {
        mEmptyView.hideImageContainer()
        val layoutParams = mEmptyView.tvError.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        mEmptyView.tvError.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP

        mEmptyView.tvError.setPadding(0, resources
                .getDimensionPixelOffset(R.dimen.qa_detail_dynamic_emptyview_padding_top), 0, 0)
        // Returning 0 keeps the default empty view, which is restyled above: image hidden and text
        // pinned to the top with extra padding.
        return 0
    }

    override fun showNewDynamic(position: Int, isForward: Boolean) {
        super.showNewDynamic(position, isForward)
        val parentFragment = parentFragment
        val bean = mListDatas[position]
        // The parent is notified only when the new dynamic's commodity id matches this page's
        // source id; a source id of 0 or less, or no commodity, skips it.
        if (sourceId > 0 && bean.commodity != null) {
            val commoditySourceId = bean.commodity.id
            if (commoditySourceId == sourceId) {
                if (parentFragment is GoodsDetailContainerFragment) {
                    parentFragment.updateCommentCount(1)
                }
            }
        }
    }

    companion object {


        fun newInstance(
            resourceId: Long,
            onCommentClickListener: DynamicFragment.OnCommentClickListener
        ): GoodsCommentDynamicFragment {
            val fragment = GoodsCommentDynamicFragment()
            // The comment click listener is set on the instance directly, so it is not restored
            // from arguments if the fragment is recreated.
            fragment.setOnCommentClickListener(onCommentClickListener)
            val bundle = Bundle()
            bundle.putString("dynamic_type", "goods_comment")
            bundle.putLong("bundle_application_source_id", resourceId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
