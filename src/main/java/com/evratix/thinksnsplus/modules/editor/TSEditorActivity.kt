package com.evratix.thinksnsplus.modules.editor

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * The rich-text editor; on leaving, its html goes back to the caller in RESULT_HTML.
 */
class TSEditorActivity : TSActivity<TSEditorPresenter, TSEditorFragment>() {

    override fun getFragment() = TSEditorFragment()

    override fun componentInject() {
        // mContanierFragment must already exist here, because the module hands it to the presenter
        // as its view.
        DaggerTSEditorPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .tSEditorPresenterModule(TSEditorPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    companion object {
        /**
         * The Intent extra key under which the html comes back.
         */
        const val RESULT_HTML = "html"
    }
}
