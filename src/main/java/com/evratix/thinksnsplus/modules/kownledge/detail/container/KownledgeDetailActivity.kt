package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

/**
 * A knowledge item: the one in the extras ("bundle_kownledge"), or the one of id "kownledge_id".
 */
class KownledgeDetailActivity : TSActivity<KownledgeDetailContanerPresenter, KownledgeDetailContainerFragment>() {

    /**
     * The fragment reads these extras as they are, so the keys here must match the ones it reads.
     */
    override fun getFragment(): KownledgeDetailContainerFragment = KownledgeDetailContainerFragment().apply { arguments = intent.extras }

    override fun componentInject() {
        mPresenter = KownledgeDetailContanerPresenter(mContanierFragment)
    }

    companion object {
        const val BUNDLE_KOWNLEDGE = "bundle_kownledge"
        /**
         * Read back as a String and parsed to a Long, not put as a Long.
         */
        const val BUNDLE_KOWNLEDGE_ID = "kownledge_id"

        /**
         * Only the item is passed, and its id is taken from it. A null context starts nothing.
         */
        fun startActivity(context: Context?, kownledge: KownledgeBean) {
            context?.startActivity(Intent(context, KownledgeDetailActivity::class.java)
                    .putExtra(BUNDLE_KOWNLEDGE, kownledge as Parcelable))
        }
    }
}
