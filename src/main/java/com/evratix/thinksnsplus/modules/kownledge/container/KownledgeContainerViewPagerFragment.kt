package com.evratix.thinksnsplus.modules.kownledge.container

import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean
import com.evratix.thinksnsplus.data.source.local.KownledgeCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListContract

/**
 * A tab per knowledge category. loadTabs reads the categories from the server (the local copy when
 * it cannot) and hands them to bindTabFragments, or tells onLoadEmpty there are none.
 */
abstract class KownledgeContainerViewPagerFragment : TSViewPagerFragment<KownledgeListContract.Presenter>() {

    private val mCategories = mutableListOf<KownCategorysBean>()
    private val mTabTitles = mutableListOf<String>()

    fun getCategories(): List<KownCategorysBean> = mCategories

    /**
     * The same list initTitles returns, so changes made through it reach the titles.
     */
    fun getTabTitles(): MutableList<String> = mTabTitles

    override fun initTitles(): List<String> = mTabTitles

    override fun initFragments(): List<Fragment> {
        // Created once, then the same list is returned on every call.
        if (mFragmentList == null) {
            mFragmentList = mutableListOf()
        }
        return mFragmentList
    }

    override fun initData() {
        loadTabs()
    }

    fun loadTabs() {
        val cache = KownledgeCategoriesBeanGreenDaoImpl(AppApplication.getContext())
        // A server answer replaces the cached table (cleared, then saved), so the cache holds only
        // the last answer. On any error the cached rows stand in, and an empty cache leads to
        // onLoadEmpty. bindToLifecycle ends the subscription with the fragment's lifecycle.
        KownledgeRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()).getKnowledgeCategories()
                .doOnNext { cache.clearTable(); cache.saveMultiData(it) }
                .onErrorReturn { cache.multiDataFromCache }
                .compose(bindToLifecycle())
                .subscribe { categories ->
                    mCategories.clear()
                    mCategories.addAll(categories)
                    // The old categories are cleared before either callback, so both see only the
                    // new list.
                    if (mCategories.isEmpty()) onLoadEmpty() else bindTabFragments()
                }
    }

    abstract fun bindTabFragments()

    abstract fun onLoadEmpty()
}
