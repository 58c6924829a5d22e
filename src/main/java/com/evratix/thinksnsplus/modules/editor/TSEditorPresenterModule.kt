package com.evratix.thinksnsplus.modules.editor

import dagger.Module
import dagger.Provides

@Module
class TSEditorPresenterModule(var mView: TSEditorContract.View) {

    @Provides
    fun provideView(): TSEditorContract.View {
        return mView
    }
}
