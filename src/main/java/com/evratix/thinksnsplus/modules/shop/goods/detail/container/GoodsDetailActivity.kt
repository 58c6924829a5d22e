package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * A goods item: the one in the extras ("bundle_goods"), or the one of id "goods_id", as the server
 * has it now.
 */
class GoodsDetailActivity : TSActivity<GoodsDetailPresenter, GoodsDetailContainerFragment>() {

    /**
     * Passes the whole intent extras on as arguments, so the fragment reads the same keys this
     * companion defines.
     */
    override fun getFragment() = GoodsDetailContainerFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        // The presenter is built by hand around the fragment rather than injected.
        mPresenter = GoodsDetailPresenter(mContanierFragment)
    }

    companion object {
        const val BUNDLE_GOODS = "bundle_goods"
        const val BUNDLE_GOODS_ID = "goods_id"

        fun startGoodsDetailActivity(context: Context?, goods: GoodsBean) {
            // The cast picks the Parcelable putExtra overload, which matches the fragment's
            // getParcelable.
            context?.startActivity(Intent(context, GoodsDetailActivity::class.java).putExtra(BUNDLE_GOODS, goods as Parcelable))
        }
    }
}
