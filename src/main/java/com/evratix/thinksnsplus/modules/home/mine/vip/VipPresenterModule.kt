package com.evratix.thinksnsplus.modules.home.mine.vip

import dagger.Module
import dagger.Provides

@Module
class VipPresenterModule(var mView: VipContract.View) {

    /**
     * Every request for the contract's view gets the view handed to this module's constructor.
     */
    @Provides
    fun provideView(): VipContract.View {
        return mView
    }
}
