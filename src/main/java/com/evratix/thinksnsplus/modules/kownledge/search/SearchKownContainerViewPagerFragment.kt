package com.evratix.thinksnsplus.modules.kownledge.search

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.common.utils.ActivityUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SearchModel
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListContract
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment
import com.evratix.thinksnsplus.modules.search.IHistoryCententClickListener
import com.evratix.thinksnsplus.modules.search.history.SearchHistoryFragment

/**
 * @Describe 搜索知了
 *
 */
class SearchKownContainerViewPagerFragment : KownledgeContainerViewPagerFragment(), IHistoryCententClickListener {

    @BindView(R.id.fragment_container)//这是历史搜索容器
    lateinit var mHistoryFrame: FrameLayout

    /**
     * Holds the last submitted keyword so tabs created later can apply it; starts empty, not null.
     */
    private var searchKeyword: String = ""

    companion object {

        fun create(): SearchKownContainerViewPagerFragment {
            return SearchKownContainerViewPagerFragment()
        }
    }

    private fun searchFragments(keyword: String) {
        // Only fragments implementing KownledgeListContract.View are searched; others are skipped.
        for (fragment in mFragmentList) {
            if (fragment is KownledgeListContract.View) {
                fragment.doSearch(keyword)
            }
        }
    }

    override fun onLoadEmpty() {

    }
    /* 增加历史搜索列表 */
    private fun addHistoryFragment() {
        // The history list is created in HISTORY_MODE_GOODS mode and reports clicks back to this
        // fragment.
        val historyFragment = SearchHistoryFragment.newInstance(SearchModel.HISTORY_MODE_GOODS.value)
        historyFragment.setOnHistoryContentClickListener(this)
        ActivityUtils.addFragmentToActivity(activity!!.getSupportFragmentManager(),
            historyFragment, R.id.fragment_container)
    }

    /* 软键盘搜索按钮监听 */
    private fun onEditorAction(event: TextViewEditorActionEvent) {
        // Only the keyboard search action with non-blank text (after trimming) runs a search; the
        // untrimmed text is what gets searched.
        if (event.actionId() == EditorInfo.IME_ACTION_SEARCH
            && !TextUtils.isEmpty(view?.findViewById<DeleteEditText>(R.id.fragment_goods_search_edittext)!!.text.toString().trim())) {
            doSearch(view?.findViewById<DeleteEditText>(R.id.fragment_goods_search_edittext)!!.text.toString())
            DeviceUtils.hideSoftKeyboard(context, view?.findViewById<View>(R.id.fragment_goods_search_edittext))
        }
    }
    /* 修改  搜索关键字来执行 搜索 */
    private fun doSearch(str: String) {
        // An empty keyword changes nothing, so the history panel stays visible.
        if (TextUtils.isEmpty(str)) return
        searchKeyword = str
        mHistoryFrame.visibility = View.GONE
        // On the first search the tabs do not exist yet; loadTabs builds them and bindTabFragments
        // then applies searchKeyword.
        if (mFragmentList.isEmpty()) {
            //分类列表页还未创建，先创建
            loadTabs()
        } else {
            //逐项执行搜索
            searchFragments(str)
        }
    }

    override fun bindTabFragments() {

        // Each category gets one title and one list fragment, so titles and fragments stay
        // index-aligned.
        for (bean in getCategories()) {
            getTabTitles().add(bean.name)
            mFragmentList.add(//创建对应分类的 列表 fragment
                KownledgeListFragment.newInstance(bean, KownledgeListFragment.TYPE_SEARCH))
        }

        mTsvToolbar.notifyDataSetChanged(getTabTitles())
        tsViewPagerAdapter.bindData(mFragmentList, getTabTitles().toTypedArray())
        // Keeps every tab page alive, e.g. 4 tabs keep 3 off-screen pages, so each already
        // searched list is not destroyed when swiping.
        mVpFragment.setOffscreenPageLimit(getTabTitles().size - 1)

        // Runs the stored keyword on the freshly created lists; this is why doSearch sets
        // searchKeyword before loadTabs.
        searchFragments(searchKeyword)
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        addHistoryFragment()
        // The history fragment is added before the editor listener, so history shows until the
        // first search hides its frame.
        RxTextView.editorActionEvents(view?.findViewById<View>(R.id.fragment_goods_search_edittext) as TextView).subscribe { event -> onEditorAction(event) }
        view?.findViewById<ImageView>(R.id.iv_pub_kown)!!.visibility = View.GONE
    }

    override fun initData() {

    }

    override fun onContentClick(content: String?) { //点击历史搜索纪录项的回调，将搜索框填充 并执行搜索
        // Empty or null history entries are ignored.
        if (content.isNullOrEmpty()) return
        view?.findViewById<DeleteEditText>(R.id.fragment_goods_search_edittext)!!.setText(content)
        // Puts the cursor after the filled text.
        view?.findViewById<DeleteEditText>(R.id.fragment_goods_search_edittext)!!.setSelection(content.length)
        doSearch(content)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_search_kown_list_viewpager
    }

}
