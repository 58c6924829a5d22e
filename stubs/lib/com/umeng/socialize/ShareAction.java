// Stand-in for the Umeng share SDK's ShareAction: no share target (WeChat) is installed here, so a share
// is only kept (getShared, newest last) and answered to its listener as the SDK answers a share whose
// target app is missing: started, then failed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private static final List<ShareAction> sShared = new ArrayList<>();

    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMMin min) {
        mMedia = min;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        sShared.add(this);
        // onResult and onCancel are never called here.
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onError(mPlatform, new IllegalStateException("The app to share to is not installed"));
        }
    }

    public SHARE_MEDIA getPlatform() {
        return mPlatform;
    }

    public Object getMedia() {
        return mMedia;
    }

    public static List<ShareAction> getShared() {
        return sShared;
    }
}
