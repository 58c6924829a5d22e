package com.evratix.thinksnsplus.modules.editor.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 选择声音
 */
class ChooseAudioListActivity : TSActivity<ChooseAudioListPresenter, ChooseAudioListFragment>() {

    /**
     * The extras from launch are passed on unchanged as the fragment's arguments; launch always
     * sends an empty bundle.
     */
    override fun getFragment(): ChooseAudioListFragment = ChooseAudioListFragment.newInstance(intent.extras)

    /**
     * mContanierFragment must already be created before injection, since the presenter module is
     * built around it as the view.
     */
    override fun componentInject() {
        DaggerChooseAudioListPresenterComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .chooseAudioListPresenterModule(ChooseAudioListPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {

        /**
         * Opens the picker with an empty bundle; no audio or selection is passed in.
         */
        fun launch(context: Context) {
            val intent = Intent(context, ChooseAudioListActivity::class.java)
            val bundle = Bundle()
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
