package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.TSActivity

/**
 * Hosts GoodsOrderMsgListFragment, built from this activity's intent extras.
 */
class GoodsOrderMsgListActivity : TSActivity<GoodsOrderMsgListPresenter, GoodsOrderMsgListFragment>() {

    /**
     * Left empty, so no component injection is done here.
     */
    override fun componentInject() {

    }

    override fun getFragment(): GoodsOrderMsgListFragment {
        return GoodsOrderMsgListFragment.newInstance(getIntent().extras)
    }
}
