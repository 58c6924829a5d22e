package com.evratix.thinksnsplus.modules.heze_video.create

import android.content.Context
import android.content.Intent

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

class PublishVideoActivity : TSActivity<PublishVideoPresenter, PublishVideoFragment>() {

    override fun getFragment(): PublishVideoFragment {
        return PublishVideoFragment()
    }

    override fun componentInject() {
        // The presenter module needs the fragment as its view, so mContanierFragment must be
        // created before injection.
        DaggerPublishVideoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .publishVideoPresenterModule(PublishVideoPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to the fragment, which handles the picker requests it started.
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Extra key for the video being edited; absent or null means a new video is published.
         */
        const val VIDEO_DATA_EXTRA = "bundle_video_data"

        @JvmOverloads
        @JvmStatic
        fun launch(context: Context, videoBean: DynamicDetailBean? = null) {
            val intent = Intent(context, PublishVideoActivity::class.java)
            intent.putExtra(VIDEO_DATA_EXTRA, videoBean as android.os.Parcelable?)
            context.startActivity(intent)
        }
    }
}
