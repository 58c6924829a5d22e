package com.evratix.thinksnsplus.modules.shop.goods.home

import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

/**
 * The goods home on a screen of its own; the brand it asks the brand list for comes back to it.
 */
class GoodsHomeActivity : TSActivity<GoodsListPresenter, GoodsHomeFragment>() {

    /**
     * The goods home fragment gets false as its argument.
     */
    override fun getFragment() = GoodsHomeFragment.newInstance(false)

    override fun componentInject() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results of screens started from here come to the activity. Passing them on lets the
        // fragment receive the brand picked in the brand list.
        super.onActivityResult(requestCode, resultCode, data)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }
}
