package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.FeedTypeBean;
import com.evratix.thinksnsplus.data.beans.video.SendVideoBean;
import com.evratix.thinksnsplus.data.beans.video.VideoTokenBean;

import java.util.List;

import kotlin.Unit;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;
import rx.Observable;

/**
 * 视频
 */
public interface VideoClient {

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

    @POST("api/v2/video/feeds")
    Observable<DynamicDetailBean> publishVideo(@Body SendVideoBean sendVideoBean);
}
