package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.login.LoginPresenter;

import rx.Observable;

/**
 * Rewarding someone's content with coins.
 */
public class RewardPresenter {

    /**
     * A reward was paid; when the server answered with the paying user as they now are, the stored
     * user becomes them. The observable goes on afterwards.
     */
    public static void handleRewardResult(Observable next, Object result) {
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        // Only a UserInfoBean result updates the stored user; any other result, or nobody signed
        // in, changes nothing.
        if (auth != null && result instanceof UserInfoBean) {
            LoginPresenter.applyUserInfo(auth, (UserInfoBean) result);
        }
    }
}
