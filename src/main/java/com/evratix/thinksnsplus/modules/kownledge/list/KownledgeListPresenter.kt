package com.evratix.thinksnsplus.modules.kownledge.list

import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

class KownledgeListPresenter(rootView: KownledgeListContract.View) :
        AppListPresenter<KownledgeListContract.View, KownledgeBean>(rootView), KownledgeListContract.Presenter {

    private val mRepository = KownledgeRepository(mServiceManager)

    /**
     * The filters are read from the view for every page, so a new keyword applies to the next
     * load.
     */
    override fun load(maxId: Long) = mRepository.getKownledgeList(mRootView.categoryId, mRootView.authorId, mRootView.keyword, maxId)
}
