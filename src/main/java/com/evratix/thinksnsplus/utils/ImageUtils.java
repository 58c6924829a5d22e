package com.evratix.thinksnsplus.utils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Image loading through Glide.
 */
public class ImageUtils {

    public static void loadImageDefault(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The user's avatar in a circle, the default picture when they have none.
     */
    public static void loadCircleUserHeadPic(UserInfoBean user, UserAvatarView avatarView) {
        // A null url makes Glide show the default picture, so a user without an avatar, or no
        // user, gets it.
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        Glide.with(avatarView.getContext()).load(url).placeholder(R.mipmap.pic_default_secret)
                .error(R.mipmap.pic_default_secret).circleCrop().into(avatarView.getIvAvatar());
    }

    /**
     * The user's avatar, with their certification badge when withVerify and they are certified.
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView avatarView, boolean withVerify) {
        loadCircleUserHeadPic(user, avatarView);
        // Compared with equals on an Integer, so a null status counts as not certified.
        boolean verified = user != null && user.getVerified() != null && Integer.valueOf(CertificationBean.STATUS_PASSED).equals(user.getVerified().getStatus());
        avatarView.setVerifyVisible(withVerify && verified ? View.VISIBLE : View.GONE);
    }

    /**
     * The badge of a certification kind in a user's header: the same badges as beside a text.
     */
    public static int getVerifyResourceIdForHome(String type) {
        return getVerifyResourceIdForText(type);
    }

    /**
     * The badge of a certification kind: a person's ("user") or an organisation's.
     */
    public static int getVerifyResourceIdForText(String type) {
        // Any kind other than TYPE_PERSONAL, null included, gets the organisation badge.
        return CertificationBean.TYPE_PERSONAL.equals(type) ? R.mipmap.ico_verify_user : R.mipmap.ico_verify_org;
    }
}
