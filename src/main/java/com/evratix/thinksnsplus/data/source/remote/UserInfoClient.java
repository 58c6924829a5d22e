package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import retrofit2.http.GET;
import rx.Observable;

/**
 * 用户信息
 */
public interface UserInfoClient {

    /**
     * The signed-in user.
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();
}
