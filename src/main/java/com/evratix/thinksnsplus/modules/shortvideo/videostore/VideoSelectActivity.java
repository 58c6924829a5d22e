package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * Lists the device's videos; the one tapped goes back to the caller as a VideoInfo in
 * "bundle_video_info".
 */
public class VideoSelectActivity extends TSActivity<IBasePresenter, VideoSelectFragment> {

    /**
     * The picked video comes back in the result Intent under this key, with RESULT_OK.
     */
    public static final String BUNDLE_VIDEO_INFO = "bundle_video_info";

    /**
     * The caller gets the result in its onActivityResult under requestCode.
     */
    public static void startVideoSelect(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VideoSelectActivity.class), requestCode);
    }

    @Override
    protected VideoSelectFragment getFragment() {
        return new VideoSelectFragment();
    }

    /**
     * No presenter: the fragment reads the media store itself.
     */
    @Override
    protected void componentInject() {
    }
}
