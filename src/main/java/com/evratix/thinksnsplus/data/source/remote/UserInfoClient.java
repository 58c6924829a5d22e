package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.AnswerInfoBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 用户信息
 */
public interface UserInfoClient {

    /**
     * Signs in: the login (token, user id and user) of the account of that name.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Field("login") String login);

    /**
     * The signed-in user.
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /**
     * A user as the signed-in user sees them (whether they follow each other, their follower count).
     */
    @GET("api/v2/users/{id}")
    Observable<UserInfoBean> getUserInfo(@Path("id") long userId);

    /**
     * Changes the signed-in user's fields that the params set; the user after it.
     */
    @PATCH("api/v2/user")
    Observable<UserInfoBean> updateUserInfo(@Body UpdateUserInfoTaskParams params);

    /**
     * The comments others left on the signed-in user's content, newest first.
     */
    @GET("api/v2/user/comments")
    Observable<List<CommentedBean>> getMyComments(@Query("offset") Long offset, @Query("limit") Integer limit);

    /**
     * The answers others gave to the signed-in user's questions, newest first.
     */
    @GET("api/v2/user/received-answers")
    Observable<List<AnswerInfoBean>> getReceivedAnswers(@Query("offset") Long offset, @Query("limit") Integer limit);

    /**
     * The signed-in user's certification as the server holds it.
     */
    @GET("api/v2/user/certification")
    Observable<CertificationBean> getCertification();

    /**
     * Sends the certification as the JSON body and answers with the certification. As with the
     * PATCH above, Gson leaves out null fields by default, so unset ones are not sent; the Long
     * offset and Integer limit of the list calls are likewise dropped from the URL when null.
     */
    @POST("api/v2/user/certification")
    Observable<CertificationBean> sendCertification(@Body CertificationBean certification);
}
