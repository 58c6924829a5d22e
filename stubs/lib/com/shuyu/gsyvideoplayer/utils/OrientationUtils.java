// Stand-in for GSYVideoPlayer's OrientationUtils: no sensor is read; it keeps its switches and turns
// the activity to landscape and back when asked.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private boolean mEnable = true;
    private boolean mPause;
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, OrientationOption option) {
        mActivity = activity;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isPause() {
        return mPause;
    }

    public void setPause(boolean pause) {
        mPause = pause;
    }

    /**
     * 1 while turned to landscape, else 0.
     */
    public int getIsLand() {
        return mIsLand;
    }

    public void resolveByClick() {
        mIsLand = 1;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public int backToProtVideo() {
        if (mIsLand == 0) {
            return 0;
        }
        mIsLand = 0;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
    }
}
