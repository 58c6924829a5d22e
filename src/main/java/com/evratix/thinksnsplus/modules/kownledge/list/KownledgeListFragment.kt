package com.evratix.thinksnsplus.modules.kownledge.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.SystemRepository
import com.evratix.thinksnsplus.modules.kownledge.detail.container.KownledgeDetailActivity
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.simple.eventbus.Subscriber

/**
 * Published knowledge items of a category, newest first; a search list (type TYPE_SEARCH) shows
 * nothing until doSearch gives it a keyword.
 */
class KownledgeListFragment : TSListFragment<KownledgeListContract.Presenter, KownledgeBean>(), KownledgeListContract.View {

    /**
     * Read from the arguments on every access, so they always follow what newInstance stored.
     */
    override val categoryId get() = (arguments?.getSerializable(BUNDLE_CATEGORY) as KownCategorysBean?)?.id
    override val authorId get() = arguments?.getSerializable(BUNDLE_USER_ID) as Long?
    override var keyword: String? = null

    private val isSearch get() = arguments?.getInt(BUNDLE_TYPE) == TYPE_SEARCH

    override fun showToolbar() = false

    override fun useEventBus() = true

    override fun initView(rootView: View) {
        KownledgeListPresenter(this)
        super.initView(rootView)
    }

    /**
     * A search list loads nothing until it has a keyword; every other list loads on entry.
     */
    override fun isNeedRefreshDataWhenComeIn() = !isSearch || !keyword.isNullOrEmpty()

    override fun isNeedRequestNetDataWhenCacheDataNull() = isNeedRefreshDataWhenComeIn()

    override fun doSearch(keyword: String) {
        this.keyword = keyword
        // Before the view exists only the keyword is kept, and the load on entry then uses it.
        if (mRefreshlayout != null) {
            autoRefresh(0)
        }
    }

    override fun onNetResponseSuccess(data: List<KownledgeBean>, isLoadMore: Boolean) {
        // A search keyword goes into history only once results arrive, filed under the goods mode.
        keyword?.takeIf { isSearch }?.let { SearchHistoryFragment.saveHistory(mActivity, SearchModel.HISTORY_MODE_GOODS.value, it) }
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = object : CommonAdapter<KownledgeBean>(mActivity, R.layout.item_kown_row, mListDatas) {
        override fun convert(holder: ViewHolder, kownledge: KownledgeBean, position: Int) {
            holder.setText(R.id.tv_title, kownledge.title)
            // Free items show the subtitle alone; the others add the score and the currency name.
            holder.setText(R.id.tv_desc, if (kownledge.score == 0L) kownledge.subtitle
                    else getString(R.string.kown_list_desc, kownledge.subtitle, kownledge.score, SystemRepository.getCurrencyName(mActivity)))
        }
    }.apply {
        setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The item is tagged with its row so an edit can come back to the same place.
                KownledgeDetailActivity.startActivity(mActivity, mListDatas[position].also { it.pos = position })
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int) = false
        })
    }

    /**
     * An item edited from this list's detail comes back at its place.
     */
    @Subscriber(tag = "event_update_kownledge_list")
    fun onKownledgeEdited(kownledge: KownledgeBean) {
        // The row must still hold the same item. A position out of range, or one now holding
        // another item, is ignored.
        if (kownledge.pos in mListDatas.indices && mListDatas[kownledge.pos].id == kownledge.id) {
            mListDatas[kownledge.pos] = kownledge
            refreshData()
        }
    }

    companion object {
        const val TYPE_SEARCH = 3
        private const val BUNDLE_CATEGORY = "bundle_category"
        private const val BUNDLE_TYPE = "bundle_type"
        private const val BUNDLE_USER_ID = "bundle_user_id"

        fun newInstance(category: KownCategorysBean?, type: Int, userId: Long? = null) = KownledgeListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_CATEGORY, category)
                putInt(BUNDLE_TYPE, type)
                // A null user id is stored as null and read back as no author filter.
                putSerializable(BUNDLE_USER_ID, userId)
            }
        }
    }
}
