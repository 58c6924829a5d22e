package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter

class ExchangeOrderContainerActivity : TSActivity<KownOrderMsgListPresenter, ExchangeOrderContainerViewPagerFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): ExchangeOrderContainerViewPagerFragment {
        // Passes the launching intent's extras straight through as the fragment's arguments; they
        // may be null.
        return ExchangeOrderContainerViewPagerFragment.newInstance(intent.extras)
    }

    fun onNoAction(){

    }
}
