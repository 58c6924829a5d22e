package com.evratix.thinksnsplus.modules.kownledge.order.paid

import android.os.Bundle
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment

/**
 * The knowledge items the signed-in user bought, newest first.
 */
class PurchaseHistoryKownListFragment : KownOrderMsgListFragment() {

    /**
     * Orders this user made, not orders of their own items.
     */
    override val role = "user"

    override fun showToolbar() = false

    /**
     * No buyer name is shown, since the buyer is this user.
     */
    override fun describe(order: KownledgeOrderBean, amount: String): String =
            getString(R.string.kown_purchase_desc, amount, order.created_at)

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = PurchaseHistoryKownListFragment().apply { arguments = bundle }
    }
}
