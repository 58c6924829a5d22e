package com.evratix.thinksnsplus.modules.editor.audio

import dagger.Module
import dagger.Provides

@Module
class ChooseAudioListPresenterModule(var mView: ChooseAudioListContract.View) {

    @Provides
    fun provideView(): ChooseAudioListContract.View {
        return mView
    }
}
