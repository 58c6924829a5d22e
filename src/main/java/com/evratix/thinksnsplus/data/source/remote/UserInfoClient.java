package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.AnswerInfoBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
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

    @POST("api/v2/user/certification")
    Observable<CertificationBean> sendCertification(@Body CertificationBean certification);
}
