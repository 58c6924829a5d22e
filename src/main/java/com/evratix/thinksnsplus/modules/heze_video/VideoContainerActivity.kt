package com.evratix.thinksnsplus.modules.heze_video

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter

/**
 * No dagger component is set up; the fragment gets no injected presenter.
 */
class VideoContainerActivity : TSActivity<AppBasePresenter<*>, VideoContainerFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): VideoContainerFragment {
        return VideoContainerFragment()
    }
}
