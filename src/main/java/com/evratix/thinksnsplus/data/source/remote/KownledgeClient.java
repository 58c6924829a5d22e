package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.knowledge.ChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.CountConvertible;
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendChapterBean;
import com.evratix.thinksnsplus.data.beans.knowledge.SendKownledgeBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 知识付费的client
 */
public interface KownledgeClient {

    /**
     * Fetches the knowledge module settings, parsed into the nested KownledgeConfigBean of
     * SystemConfigBean.
     */
    @GET("api/v2/knowledge/configs")
    Observable<SystemConfigBean.KownledgeConfigBean> getKownledgeModuleConfigs();

    /**
     * Retrofit leaves out a null query value, so passing null sends no exclude_purchased filter at
     * all.
     */
    @GET("api/v2/knowledge/count-convertible")
    Observable<CountConvertible> getCountConvertible(@Query("exclude_purchased") Integer exclude_purchased);

    // 获取用户可否发布知识
    @GET("api/v2/knowledge/can-publish")
    Observable<Object> getCanPublish(@Query("user_id") Integer user_id);

    /**
     * Uses the same URL as activeKnowledge. This one sends CreateKownRequestBean as the body
     * through the configured converter, so it cannot also carry form fields.
     */
    @POST("api/v2/knowledge/orders")
    Observable<KownledgeOrderBean> createKownOrder(@Body CreateKownRequestBean kownRequestBean);

    /**
     * Form-encoded POST to the same orders URL as createKownOrder. The response is left untyped as
     * Object.
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge/orders")
    Observable<Object> activeKnowledge(@Field("knowledge_id") String knowledge_id, @Field("activation_code") String activation_code);


    /**
     * The id goes into the path and must not be null, because Retrofit rejects a null path value.
     */
    @FormUrlEncoded
    @POST("api/v2/knowledge/{id}/reports")
    Observable<ReportResultBean> reportKownledge(@Path("id") String kowledge_id, @Field("reason") String reason);

    /**
     * A PATCH with no parameters, so Retrofit sends an empty body. A DELETE on the same URL undoes
     * it.
     */
    @PATCH("api/v2/knowledge/{id}/like")
    Observable<Object> collectKownledge(@Path("id") String kowledge_id);

    @DELETE("api/v2/knowledge/{id}/like")
    Observable<Object> unCollectKownledge(@Path("id") String kowledge_id);

//      获取知识列表

    @GET("api/v2/knowledge")
    Observable<List<KownledgeBean>> getKownledgeList(@Query("author_id") Long author_id,
                                               @Query("category_id") Long category_id,
                                               @Query("status") String status,
                                               @Query("keyword") String keyword,
                                               @Query("liked") String liked,
                                               @Query("offset") Integer offset,//Use limit and offset to paging
                                               @Query("limit") Integer limit,
                                               @Query("order") String order
                                                 );
//      获取知识分类

    @GET("api/v2/knowledge/categories")
    Observable<List<KownCategorysBean>> getKownledgeCategories();

//      获取知识分类by id

    @GET("api/v2/knowledge/categories/{id}")
    Observable<KownCategorysBean> getKownledgeCategorySingle(@Path("id") String category_id);

//      获取知识详情
    @GET("api/v2/knowledge/{id}")
    Observable<KownledgeBean> getKownledgeById(@Path("id") String kowledge_id, @Query("with") String with);

//    获取我的知识订单列表
@GET("api/v2/knowledge/orders")
Observable<List<KownledgeOrderBean>> getMyKownOrderList(
        @Query("role") String role,
        @Query("user_id") Long user_id,
        @Query("author_id") Long author_id,
        @Query("user_trashed") String user_trashed,
        @Query("author_trashed") String author_trashed,
        @Query("knowledge_id") Integer knowledge_id,
        @Query("pay_status") String pay_status,
        @Query("commented") Integer commented,
        @Query("start_date") String start_date,
        @Query("end_date") String end_date,
        @Query("date_key") String date_key,
        @Query("after") Long after,
        @Query("limit") Integer limit,
        @Query("with") String with);

    /**
     * Null fields are dropped from the form, so each call sends only the values it is given.
     * Passing all nulls yields an empty form.
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> updateKownOrderById(@Path("id") Long id,
                                                      @Field("user_remark") String user_remark,
                                                      @Field("author_remark") String author_remark,
                                                      @Field("user_deleted") Integer user_deleted,
                                                      @Field("author_deleted") Integer author_deleted,
                                                      @Field("last_read_cid") Integer last_read_cid
    );


    @GET("api/v2/knowledge/orders/{id}")
    Observable<KownledgeOrderBean> getKownOrderById(@Path("id") Long order_id);



    //    获取章节列表

    @GET("api/v2/knowledge/chapters")
    Observable<List<ChapterBean>> getChapterList(
            @Query("knowledge_id") Long knowledge_id,
            @Query("published") Integer published,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
            );

    /**
     * The with value is passed through as given. A null value omits it from the query.
     */
    @GET("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> getChapterById(@Path("id") String id, @Query("with") String with);


    @POST("api/v2/knowledge/chapters")
    Observable<ChapterBean> addChapter(@Body SendChapterBean chapterBean);



    @PATCH("api/v2/knowledge/chapters/{id}")
    Observable<ChapterBean> updateChapter(@Path("id") String id, @Body SendChapterBean detailBean);

    @DELETE("api/v2/knowledge/chapters/{id}")
    Observable<Object> delChapter(@Path("id") String id);

    @FormUrlEncoded
    @POST("api/v2/knowledge/chapters/{id}/reports")
    Observable<ReportResultBean> reportChapter(@Path("id") String chapter_id,@Field("reason") String reason);

    // 知识付费分类管理

    @FormUrlEncoded
    @POST("api/v2/knowledge/categories")
    public Observable<KownCategorysBean>  addKownledgeCategoty(@Field("name") String name,@Field("sort") Integer sort);
    @DELETE("api/v2/knowledge/categories/{id}")
    public Observable<Object> delKownledgeCategory(@Path("id") String id);
    /**
     * Every form field is optional. A null name, sort or deleted is simply not sent.
     */
    @FormUrlEncoded
    @PATCH("api/v2/knowledge/categories/{id}" )
    public Observable<KownCategorysBean>  editKownledgeCategory(@Path("id") String id, @Field("name") String name,@Field("sort") Integer sort,@Field("deleted") Boolean deleted);




    // 添加知识
    @POST("api/v2/knowledge")
    public Observable<KownledgeBean>  addKownledge(@Body SendKownledgeBean detailBean);

    /**
     * Shares the knowledge/{id} URL with getKownledgeById and delKownledge; only the HTTP method
     * differs.
     */
    @PATCH("api/v2/knowledge/{id}")
    public Observable<KownledgeBean> editKownledge(@Path("id") String id, @Body SendKownledgeBean detailBean);

    @DELETE("api/v2/knowledge/{id}")
    public Observable<Object> delKownledge(@Path("id") String id);

}
