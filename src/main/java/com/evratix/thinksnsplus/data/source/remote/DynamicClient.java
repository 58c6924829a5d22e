package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;

import kotlin.Unit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 动态
 */
public interface DynamicClient {

    /**
     * A list of feeds of feed_type, newest first: type "collections" is the signed-in user's collected feeds, "new" all.
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicList(@Query("type") String type, @Query("feed_type") String feedType,
                                                       @Query("offset") long offset, @Query("search") String search);

    /**
     * One feed by its server id.
     */
    @GET("api/v2/feeds/{id}")
    Observable<DynamicDetailBean> getDynamicDetail(@Path("id") long id);

    /**
     * A page of a feed's comments; offset is an int here and always sent.
     */
    @GET("api/v2/feeds/{id}/comments")
    Observable<List<DynamicCommentBean>> getComments(@Path("id") long feedId, @Query("offset") int offset);

    @FormUrlEncoded
    @POST("api/v2/feeds/{id}/comments")
    Observable<DynamicCommentBean> sendComment(@Path("id") long feedId, @Field("body") String body);

    /**
     * Reports a feed with a reason; the id is a String here, unlike the other calls.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/{id}/reports")
    Observable<Unit> reportDynamic(@Path("id") String feedId, @Field("reason") String reason);

    /**
     * The feeds of a kind about one thing (type "goods_comment": the feeds on a goods), newest first.
     */
    @GET("api/v2/feeds/sources/{type}/{id}")
    Observable<List<DynamicDetailBean>> getSourceDynamicList(@Path("type") String type, @Path("id") long sourceId,
                                                             @Query("offset") long offset);

    /**
     * Posts a feed about that thing, with content and from as form fields.
     */
    @FormUrlEncoded
    @POST("api/v2/feeds/sources/{type}/{id}")
    Observable<DynamicDetailBean> sendSourceDynamic(@Path("type") String type, @Path("id") long sourceId,
                                                    @Field("feed_content") String content, @Field("from") String from);
}
