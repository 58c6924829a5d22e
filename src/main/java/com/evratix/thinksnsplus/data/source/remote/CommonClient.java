package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UploadTaskResult;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 公共接口 (uploads, configs)
 */
public interface CommonClient {

    /**
     * Uploads a file (the request body) to a channel ("public"); the server keeps it.
     */
    @POST("api/v2/files")
    Observable<UploadTaskResult> upload(@Query("channel") String channel, @Query("filename") String filename,
                                        @Body RequestBody file);
}
