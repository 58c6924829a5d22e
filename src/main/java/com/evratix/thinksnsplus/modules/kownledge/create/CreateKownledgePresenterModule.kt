package com.evratix.thinksnsplus.modules.kownledge.create

import dagger.Module
import dagger.Provides

@Module
class CreateKownledgePresenterModule(var mView: CreateKownledgeContract.View) {

    @Provides
    fun provideView(): CreateKownledgeContract.View {
        return mView
    }
}
