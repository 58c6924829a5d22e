package com.evratix.thinksnsplus.modules.personal_center.container;

import android.graphics.Bitmap;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * The personal centre's frame (header, toolbar, tabs), told by its feed page what the server says of the user.
 */
public interface OnUserInfoChangeLisener {

    /**
     * The user arrived: the header and the tabs (goods and knowledge when they may publish them).
     */
    void onUserInfoUpdate(UserInfoBean userInfoBean, boolean canSendGoods, boolean canPublishKown);

    /**
     * Called after the user loads and after every follow or unfollow, with the server's user.
     */
    void upDateUserFollowState(UserInfoBean data);

    void upDateUserCover(UserInfoBean data);

    Bitmap getUserHeadPic();

    void showLeftTopLoading();

    void hideLeftTopLoading();

    void onLoadError();

    void setToolBarRightLeftImage(int resId);

    void setToolBarRightImage(int resId);

    void setToolBarLeftImage(int resId);

    void setToolBarRightLeftImage(int resId, int color);

    void setToolBarRightImage(int resId, int color);

    void setToolBarLeftImage(int resId, int color);

    /**
     * hasBtAddMine is true only on one's own centre. The feed page always passes false for
     * bt_showMore.
     */
    void updateCircles(List<CircleListBean> lists, boolean bt_showMore, UserInfoBean userInfoBean, boolean hasBtAddMine);

    /**
     * The size of the list last passed to updateCircles.
     */
    void updatecircleNums(int number);
}
