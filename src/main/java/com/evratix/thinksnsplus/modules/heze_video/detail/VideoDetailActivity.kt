package com.evratix.thinksnsplus.modules.heze_video.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

/**
 * Hosts a single VideoDetailContainerFragment and passes it this activity's intent extras
 * unchanged.
 */
class VideoDetailActivity : TSActivity<AppBasePresenter<*>, VideoDetailContainerFragment>() {

    companion object {
        @JvmStatic
        fun start(context: Context, detailBean: DynamicDetailBean? = null) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            // the container fragment reads the detail from these extras
            intent.putExtras(Bundle().apply { putParcelable(VideoDetailFragment.VIDEO_DETAIL_KEY, detailBean) })
            context.startActivity(intent)
        }
    }

    override fun getFragment(): VideoDetailContainerFragment {
        return VideoDetailContainerFragment.newInstance(intent.extras)
    }

    /**
     * Left empty because no component is injected for this activity.
     */
    override fun componentInject() {

    }

}
