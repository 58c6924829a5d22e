package com.evratix.baseproject.impl.share;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.share.OnShareCallbackListener;
import com.evratix.baseproject.share.Share;
import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.share.TSShareContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares through the Umeng share SDK. The sheet offers WeChat and Moments, whose share the caller
 * prepares (onCustomCallBack), then the extra entries (onStart); a list starting with null offers only
 * the extra entries.
 */
public class UmengSharePolicyImpl implements SharePolicy {

    private final Activity mActivity;
    private TSShareContent mShareContent;
    /**
     * Must be set before any sheet entry is tapped, because the taps call it directly.
     */
    private OnShareCallbackListener mListener;

    public UmengSharePolicyImpl(Activity activity) {
        mActivity = activity;
    }

    public void setOnShareCallbackListener(OnShareCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public TSShareContent getShareContent() {
        return mShareContent;
    }

    @Override
    public void setShareContent(TSShareContent shareContent) {
        mShareContent = shareContent;
    }

    @Override
    public void showShare(Activity activity, List<ShareBean> extraData) {
        List<ShareBean> entries = new ArrayList<>();
        // An empty list, or one whose first entry is not null, gets WeChat and Moments first. A
        // leading null leaves both out.
        if (extraData.isEmpty() || extraData.get(0) != null) {
            entries.add(new ShareBean(R.mipmap.ico_share_wechat, activity.getString(R.string.share_wechat), Share.WEIXIN));
            entries.add(new ShareBean(R.mipmap.ico_share_moments, activity.getString(R.string.share_moments), Share.WEIXIN_CIRCLE));
        }
        for (ShareBean bean : extraData) {
            // Null entries are skipped wherever they appear, not only in first place.
            if (bean != null) {
                entries.add(bean);
            }
        }
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setBackgroundColor(Color.WHITE);
        // Focusable, so the sheet takes key input, back included, while it shows.
        PopupWindow popup = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (ShareBean bean : entries) {
            TextView entry = new TextView(activity);
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(0, 30, 0, 30);
            entry.setCompoundDrawablesWithIntrinsicBounds(0, bean.iconRes, 0, 0);
            entry.setText(bean.text);
            entry.setOnClickListener(v -> {
                // Closed before the callback runs, so the caller may open another window from it.
                popup.dismiss();
                // WeChat and Moments go back to the caller, which prepares their content. Every
                // other entry is an action for onStart.
                if (bean.share == Share.WEIXIN || bean.share == Share.WEIXIN_CIRCLE) {
                    mListener.onCustomCallBack(bean.share);
                } else {
                    mListener.onStart(bean.share);
                }
            });
            // Zero width with weight 1 splits the row evenly. For example, four entries get a
            // quarter each.
            sheet.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shares the content as a WeChat mini-program card.
     */
    @Override
    public void shareWechat(Activity activity, OnShareCallbackListener listener) {
        // setShareContent must be called first. Its path serves as both the card's link and its
        // page path.
        UMMin miniProgram = new UMMin(mShareContent.getPath());
        // Without a bitmap the card goes out with no thumb.
        if (mShareContent.getBitmap() != null) {
            miniProgram.setThumb(new UMImage(activity, mShareContent.getBitmap()));
        }
        miniProgram.setTitle(mShareContent.getTitle());
        miniProgram.setDescription(mShareContent.getContent());
        miniProgram.setPath(mShareContent.getPath());
        miniProgram.setUserName(activity.getString(R.string.wechat_mini_program_id));
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(miniProgram).setCallback(callback(Share.WEIXIN, listener)).share();
    }

    /**
     * Shares the content's picture to Moments.
     */
    @Override
    public void shareMoment(Activity activity, OnShareCallbackListener listener) {
        // Uses the content's bitmap as the image, so setShareContent must be called first.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(new UMImage(activity, mShareContent.getBitmap()))
                .setCallback(callback(Share.WEIXIN_CIRCLE, listener)).share();
    }

    /**
     * Each result is reported under the share passed in, not under the platform the SDK names.
     */
    private static UMShareListener callback(Share share, OnShareCallbackListener listener) {
        return new UMShareListener() {
            // The listener's onStart means a sheet entry was picked, so the SDK's start is not
            // passed on.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A social share has no resource id, so null is passed.
                listener.onSuccess(share, null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable throwable) {
                listener.onError(share, throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                listener.onCancel(share);
            }
        };
    }

    /**
     * An entry of the sheet.
     */
    public static class ShareBean {

        /**
         * Package-private, read by the sheet in this class.
         */
        final int iconRes;
        final String text;
        final Share share;

        public ShareBean(int iconRes, String text, Share share) {
            this.iconRes = iconRes;
            this.text = text;
            this.share = share;
        }
    }
}
