// Stand-in for GSYVideoPlayer's OrientationUtils: no sensor is read; it keeps its switches and whether
// it was turned to landscape.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private boolean mEnable = true;
    private boolean mPause;
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, OrientationOption option) {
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

    /**
     * Only sets the flag to 1; the activity is not turned to landscape as in the library.
     */
    public void resolveByClick() {
        mIsLand = 1;
    }

    public int backToProtVideo() {
        mIsLand = 0;
        return 0;
    }

    public void releaseListener() {
    }
}
