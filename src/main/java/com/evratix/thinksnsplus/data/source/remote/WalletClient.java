package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.vip.VipOrderBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import rx.Observable;

/**
 * 钱包
 */
public interface WalletClient {

    /**
     * An unpaid order for a membership of that level and duration (months), paid by type
     * ("alipay" or "wechat").
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders")
    Observable<VipOrderBean> createVipOrder(@Field("level") String level, @Field("duration") int duration,
                                            @Field("type") String type);

    /**
     * Exchanges the signed-in low member's remaining time for middle membership; the user after it.
     */
    @PUT("api/v2/vip/upgrade")
    Observable<UserInfoBean> upgradeVip();
}
