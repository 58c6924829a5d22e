package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;
import com.evratix.thinksnsplus.data.beans.UploadTaskResult;
import com.evratix.thinksnsplus.data.beans.UserRuleBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;

import com.evratix.thinksnsplus.data.beans.miniprogram.MiniToken;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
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

    /**
     * A background request task (BackgroundTaskManager): a POST or DELETE of its parameters to its path.
     */
    @POST
    Observable<Object> handleBackgroundTaskPost(@Url String path, @Body Map<String, Object> params);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<Object> handleBackgroundTaskDelete(@Url String path, @Body Map<String, Object> params);

    /**
     * The WeChat mini-program service: its access token, and the code of a page (an image, or JSON
     * with errcode when refused).
     */
    @GET("cgi-bin/token?grant_type=client_credential")
    Observable<MiniToken> getMiniToken();

    /**
     * The answer is read raw because it is either an image or errcode JSON; the caller must tell
     * them apart and close the body. The token goes in the query, the scene map in the JSON body.
     */
    @POST("wxa/getwxacodeunlimit")
    Observable<ResponseBody> getMiniQR(@Query("access_token") String accessToken, @Body Map<String, String> scene);

    /**
     * The adverts of an advert space (e.g. "mall_top").
     */
    @GET("api/v2/adverts")
    Observable<List<RealAdvertListBean>> getAdverts(@Query("space") String space);
}
