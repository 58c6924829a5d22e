package com.evratix.thinksnsplus.modules.heze_video.list

import dagger.Module
import dagger.Provides

/**
 * Hands the fragment to Dagger as the contract View.
 */
@Module
class HezeVideoListPresenterModule(var mView: HezeVideoListContract.View<HezeVideoListContract.Presenter>) {
    @Provides
    fun provideView():HezeVideoListContract.View<HezeVideoListContract.Presenter>{
        return mView
    }

}
