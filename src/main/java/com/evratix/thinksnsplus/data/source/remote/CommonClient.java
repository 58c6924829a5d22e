package com.evratix.thinksnsplus.data.source.remote;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 公共接口 (uploads, configs)
 */
public interface CommonClient {

    /**
     * Uploads a file (the request body); the server keeps it and answers its node.
     */
    @POST("api/v2/files")
    Observable<JsonObject> uploadFile(@Body RequestBody file);
}
