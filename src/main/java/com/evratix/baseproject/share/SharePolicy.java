package com.evratix.baseproject.share;

import android.app.Activity;

import com.evratix.baseproject.impl.share.UmengSharePolicyImpl;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;

import java.util.List;

/**
 * Shares a content: the sheet of targets and actions, and the shares to WeChat and Moments.
 */
public interface SharePolicy {

    TSShareContent getShareContent();

    void setShareContent(TSShareContent shareContent);

    /**
     * A list starting with null drops WeChat and Moments, and null entries are skipped.
     */
    void showShare(Activity activity, List<UmengSharePolicyImpl.ShareBean> extraData);

    /**
     * Both shares use the content given to setShareContent, so set it first.
     */
    void shareWechat(Activity activity, OnShareCallbackListener listener);

    void shareMoment(Activity activity, OnShareCallbackListener listener);
}
