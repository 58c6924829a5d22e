package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserRuleBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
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

    /**
     * Uploads a file (the request body) to a channel ("public"); the server keeps it.
     */
    @POST("api/v2/files")
    Observable<UploadTaskResult> upload(@Query("channel") String channel, @Query("filename") String filename,
                                        @Body RequestBody file);
}
