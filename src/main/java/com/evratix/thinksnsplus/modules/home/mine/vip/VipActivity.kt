package com.evratix.thinksnsplus.modules.home.mine.vip

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * VIP membership: hosts VipFragment with the launch extras as its arguments.
 */
class VipActivity : TSActivity<VipPresenter, VipFragment>() {

    override fun getFragment(): VipFragment = VipFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerVipPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .vipPresenterModule(VipPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
