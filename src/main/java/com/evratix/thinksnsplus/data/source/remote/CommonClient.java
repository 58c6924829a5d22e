package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.UserRuleBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * 公共接口 (uploads, configs)
 */
public interface CommonClient {

    /**
     * The system config.
     */
    @GET("api/v2/bootstrappers")
    Observable<SystemConfigBean> getBootstrappersInfo();

    /**
     * The VIP levels and their prices.
     */
    @GET("api/v2/vip/config")
    Observable<VipConfigBean> getVipConfig();

    /**
     * The rule or agreement text of that key.
     */
    @GET("api/v2/rules/{key}")
    Observable<UserRuleBean> getUserRule(@Path("key") String key);
}
