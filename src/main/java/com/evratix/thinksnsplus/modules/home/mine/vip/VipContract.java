package com.evratix.thinksnsplus.modules.home.mine.vip;

import android.app.Activity;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

/**
 * The VIP membership screen: the levels and their prices, and buying one.
 */
public interface VipContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Called on the main thread with the same VIP config the presenter has just cached.
         */
        void getVipConfigSuccess(VipConfigBean data);

        /**
         * The screen's activity, which the pay SDK is called with.
         */
        Activity getActivity();
    }

    interface Presenter extends IBasePresenter {

        SystemConfigBean getSystemConfigBean();

        String getGoldName();

        /**
         * Fetches the system config and the VIP config, caches both and shows the VIP config.
         */
        void getVipConfig();

        /**
         * level and duration go into the server order unchanged. The user sees a snack message
         * whether or not the payment completes.
         */
        void goPayWithAlipay(String level, int duration);

        /**
         * Same order as the Alipay one. The result is seen only if WeChat refuses the request.
         */
        void goPayWithWechat(String level, int duration);

        /**
         * Exchanges a low member's remaining time for middle membership.
         */
        void upgradeVip();
    }
}
