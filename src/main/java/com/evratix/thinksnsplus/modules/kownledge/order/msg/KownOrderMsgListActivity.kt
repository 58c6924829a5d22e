package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSActivity

class KownOrderMsgListActivity : TSActivity<KownOrderMsgListPresenter, KownOrderMsgListFragment>() {

    override fun componentInject() {
    }

    override fun getFragment(): KownOrderMsgListFragment {
        // Forwards the intent's extras, possibly null, as the list fragment's arguments.
        return KownOrderMsgListFragment.newInstance(intent.extras)
    }

    fun onNoAction(){

    }
}
