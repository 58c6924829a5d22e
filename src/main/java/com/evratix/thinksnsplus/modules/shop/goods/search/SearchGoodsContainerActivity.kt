package com.evratix.thinksnsplus.modules.shop.goods.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * Goods whose title holds the keyword typed.
 */
class SearchGoodsContainerActivity : TSActivity<GoodsListPresenter, SearchGoodsFragment>() {

    override fun getFragment() = SearchGoodsFragment().apply {
        // The list fragment reads its type from "bundle_type".
        arguments = Bundle().apply { putInt("bundle_type", GoodsListFragment.TYPE_SEARCH) }
    }

    override fun componentInject() {}
}

class SearchGoodsFragment : GoodsListFragment() {

    override fun showToolbar() = true

    override fun setCenterTitle(): String = getString(R.string.search_goods_hint)

    override fun setRightTitle(): String = getString(R.string.search)

    override fun getBodyLayoutId() = R.layout.fragment_search_goods

    override fun setRightClick() {
        val keyword = view?.findViewById<EditText>(R.id.et_search)?.text?.toString()?.trim()
        // An empty or whitespace-only keyword does nothing, and the keyboard stays open.
        if (!keyword.isNullOrEmpty()) {
            closeKeyboard()
            doSearch(keyword)
        }
    }

    /**
     * The keyboard is hidden before the search runs.
     */
    private fun closeKeyboard() = com.evratix.common.utils.DeviceUtils.hideSoftKeyboard(context, view?.findViewById<View>(R.id.et_search))
}
