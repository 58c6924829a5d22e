package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

interface KownledgeListContract {

    /**
     * A list of knowledge items, of a category and an author when they are given, matching the
     * keyword when there is one.
     */
    interface View : ITSListView<KownledgeBean, Presenter> {
        /**
         * Null when not given, and the list is then not narrowed by that field.
         */
        val categoryId: Long?
        val authorId: Long?
        val keyword: String?

        fun doSearch(keyword: String)
    }

    interface Presenter : ITSListPresenter<KownledgeBean>
}
