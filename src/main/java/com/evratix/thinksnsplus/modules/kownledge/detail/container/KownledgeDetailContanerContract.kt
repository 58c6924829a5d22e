package com.evratix.thinksnsplus.modules.kownledge.detail.container

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean

interface KownledgeDetailContanerContract {

    interface View : IBaseView<Presenter> {
        fun showKownledge(kownledge: KownledgeBean)

        /**
         * The item is the signed-in user's now.
         */
        fun buySuccess()

        /**
         * A refused activation code is reported here instead of in a snack.
         */
        fun showActiveCodeError(message: String?)
    }

    interface Presenter : IBasePresenter {
        fun loadKownledge(id: Long)

        /**
         * Buys the item with the signed-in user's currency.
         */
        fun buyKownledge(kownledge: KownledgeBean)

        fun activeKownledge(kownledge: KownledgeBean, code: String)

        /**
         * What an amount of the app's currency is worth, in fen.
         */
        fun currency2Fen(currency: Long): Long

        /**
         * True for a guest, who is asked to sign in first.
         */
        fun handleTouristControl(): Boolean
    }
}
