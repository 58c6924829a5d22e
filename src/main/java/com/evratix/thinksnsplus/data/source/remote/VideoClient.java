package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean;
import com.evratix.thinksnsplus.data.beans.video.VideoTokenBean;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 视频
 */
public interface VideoClient {

    /**
     * The video categories, in one call with no paging parameters.
     */
    @GET("api/v2/video/categories")
    Observable<List<FeedTypeBean>> getVideoCategories();

    /**
     * Makes room for a video file: its id and the address to upload it to.
     */
    @FormUrlEncoded
    @POST("api/v2/video/upload-token")
    Observable<VideoTokenBean> getUploadVideoToken(@Field("title") String title, @Field("filename") String fileName,
                                                   @Field("cover") String cover);

    @PUT
    Observable<Unit> uploadVideo(@Url String url, @Body RequestBody video);

    /**
     * Publishes the video feed with the bean as the JSON body. Null query values in this
     * interface, like userId or search in getVideoList, are left out of the URL.
     */
    @POST("api/v2/video/feeds")
    Observable<DynamicDetailBean> publishVideo(@Body SendVideoBean sendVideoBean);

    /**
     * Videos of a kind ("new", "newFollow", "users" of user_id), from offset.
     */
    @GET("api/v2/videos")
    Observable<List<DynamicDetailBean>> getVideoList(@Query("type") String type, @Query("user_id") Long userId,
                                                     @Query("search") String search, @Query("offset") long offset);

    /**
     * A category's videos in an order ("all", "like_count", "play_count").
     */
    @GET("api/v2/video/categories/{id}/videos")
    Observable<List<DynamicDetailBean>> getVideoListByCategory(@Path("id") String categoryId, @Query("order") String order,
                                                               @Query("offset") int offset);

    /**
     * Searches by keyword only; no offset is sent.
     */
    @GET("api/v2/videos/search")
    Observable<List<DynamicDetailBean>> getVideoListBySearch(@Query("keyword") String keyword);

    /**
     * Other videos of a category than that one.
     */
    @GET("api/v2/videos/{id}/relevant")
    Observable<List<DynamicDetailBean>> getRelevantVideoList(@Path("id") String id, @Query("category_id") String categoryId,
                                                             @Query("offset") long offset);

    /**
     * The videos recommended to a list ("home", "category", "hot").
     */
    @GET("api/v2/videos/recommended")
    Observable<List<DynamicDetailBean>> getRecommendVideoList(@Query("type") String recommendType, @Query("offset") int offset);

    /**
     * The hottest videos but those already shown.
     */
    @GET("api/v2/videos/hot")
    Observable<List<DynamicDetailBean>> getHotVideoList(@Query("exclude") String excludeIds);

    /**
     * Recommends a video to the "puts" lists and takes it off the "deletes" lists.
     */
    @PUT("api/v2/videos/{id}/recommend")
    Observable<Unit> handleRecommendVideo(@Path("id") long feedId, @Body Map<String, List<String>> changes);
}
