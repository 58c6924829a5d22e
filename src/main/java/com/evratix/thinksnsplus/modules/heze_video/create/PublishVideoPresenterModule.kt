package com.evratix.thinksnsplus.modules.heze_video.create

import dagger.Module
import dagger.Provides

@Module
class PublishVideoPresenterModule(var mView: PublishVideoContract.View) {

    /**
     * Gives Dagger the view passed in when the module was built.
     */
    @Provides
    fun provideView(): PublishVideoContract.View {
        return mView
    }

}
