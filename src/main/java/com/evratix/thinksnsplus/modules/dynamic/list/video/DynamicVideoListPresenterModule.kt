package com.evratix.thinksnsplus.modules.dynamic.list.video

import dagger.Module
import dagger.Provides

@Module
class DynamicVideoListPresenterModule(private val mView: DynamicVideoListContract.View) {

    /**
     * Hands out the view given to the module's constructor.
     */
    @Provides
    fun provideView(): DynamicVideoListContract.View = mView
}
