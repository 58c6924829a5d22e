package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository

/**
 * The signed-in user's knowledge orders, newest first: those of their items (role "author") or
 * those they made (role "user").
 */
class KownOrderMsgListPresenter(rootView: ITSListView<KownledgeOrderBean, KownOrderMsgListPresenter>, private val role: String) :
        AppListPresenter<ITSListView<KownledgeOrderBean, KownOrderMsgListPresenter>, KownledgeOrderBean>(rootView) {

    private val mRepository = KownledgeRepository(mServiceManager)

    /**
     * The role picks whose orders come back, and maxId pages on from the last loaded order.
     */
    override fun load(maxId: Long) = mRepository.getMyKownOrderList(role, maxId)
}
