package com.evratix.thinksnsplus.modules.kownledge.order.exchange

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.kownledge.order.paid.PurchaseHistoryKownListFragment
import com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory.PurchaseHistoryListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

class ExchangeOrderContainerViewPagerFragment : TSViewPagerFragment<KownOrderMsgListPresenter>() {

    private var walletWithdrawPopWindow: WalletWithdrawPopWindwow?=null



    override fun getOffsetPage(): Int {
        // Returns 2, so with two pages both stay alive while switching tabs.
        return 2
    }

    override fun initFragments(): List<Fragment> {
        // The list is built only once, so repeated calls return the same two pages instead of
        // adding duplicates.
        if (mFragmentList == null) {
            mFragmentList = mutableListOf()
            mFragmentList.add(PurchaseHistoryListFragment.newInstance(Bundle()))
            mFragmentList.add(PurchaseHistoryKownListFragment.newInstance(Bundle()))

        }
        return mFragmentList
    }

    override fun initTitles(): List<String> {
        // Titles must stay in the same order as the fragments above: goods first, then the
        // knowledge list.
        return mutableListOf(getString(R.string.goods),getString(R.string.kownledge))
    }


    fun onNoActionPage(){

    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // When canSendGoods() is true the toolbar's right text is hidden; otherwise it keeps its
        // default visibility.
        if (TSUerPerMissonUtil.getInstance().canSendGoods()){
            mTsvToolbar.rightTextView.visibility=View.GONE
        }
    }

    override fun onDestroyView() {
        // Dismiss the popup before the view goes away so it does not outlive its window.
        dismissPop(walletWithdrawPopWindow)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(bundle: Bundle?):ExchangeOrderContainerViewPagerFragment{
            val exchangeOrderContainerViewPagerFragment = ExchangeOrderContainerViewPagerFragment()
            exchangeOrderContainerViewPagerFragment.arguments=bundle
            return exchangeOrderContainerViewPagerFragment


        }
    }
}
