package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's personal centre: the user, following them, their circles.
 */
public interface PersonalCenterContract {

    /**
     * The taps of the centre's frame that its feed page handles.
     */
    interface View {
        /**
         * The page follows its own user; the user passed in is not used.
         */
        void onUserFollowClick(android.view.View view, UserInfoBean userInfoBean);

        void showTopBarMorePopWindow();

        /**
         * Leaves the circle when already joined, joins it otherwise.
         */
        void onFollowClick(android.view.View view, CircleListBean circle);
    }

    interface Presenter {
        /**
         * Loads the user, whether they may publish goods and knowledge, and their circles.
         */
        void requestUserInfo(long userId);

        void handleUserFollow(UserInfoBean user);

        void handleCircleJoin(CircleListBean circle);
    }
}
