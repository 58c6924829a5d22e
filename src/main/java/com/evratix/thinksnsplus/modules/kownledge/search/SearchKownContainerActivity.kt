package com.evratix.thinksnsplus.modules.kownledge.search

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListPresenter

/**
 * @Describe 搜索知了
 *
 */
class SearchKownContainerActivity : TSActivity<KownledgeListPresenter, SearchKownContainerViewPagerFragment>() {
    /**
     * The screen's content is the search pager fragment, created fresh for each activity.
     */
    override fun getFragment(): SearchKownContainerViewPagerFragment {
        return SearchKownContainerViewPagerFragment.create()
    }

    fun notifyEmpty() {

    }

    /**
     * Left empty, so the presenter type parameter is never injected here.
     */
    override fun componentInject() {

    }
}
