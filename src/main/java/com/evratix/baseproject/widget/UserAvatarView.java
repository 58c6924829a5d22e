package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evratix.thinksnsplus.R;

/**
 * A user's avatar picture.
 */
public class UserAvatarView extends FrameLayout {

    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        // Fills the view without stretching and crops whatever overflows.
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIvVerify = new ImageView(context);
        mIvVerify.setImageResource(R.mipmap.ico_verify_user);
        // Hidden until setVerifyVisible shows it.
        mIvVerify.setVisibility(GONE);
        // Added last, so it draws over the avatar in the bottom end corner.
        addView(mIvVerify, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    /**
     * Shows or hides the certification badge in the corner.
     */
    public void setVerifyVisible(int visibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE.
        mIvVerify.setVisibility(visibility);
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }
}
