package com.evratix.thinksnsplus.modules.heze_video.detail

import dagger.Module
import dagger.Provides

/**
 * Supplies the view passed in at construction to the presenter's injected constructor.
 */
@Module
class VideoDetailPresenterModule(var mView: VideoDetailContract.View) {

    @Provides
    fun provideView(): VideoDetailContract.View {
        return mView
    }
}
