package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * 圈子话题
 */
public interface CircleClient {

    /**
     * The circles a user has joined, as the signed-in user sees them.
     */
    @GET("api/v2/users/{id}/circles")
    Observable<List<CircleListBean>> getUserCircles(@Path("id") long userId);

    /**
     * The signed-in user joins the circle; answers it as now seen.
     */
    @PUT("api/v2/circles/{id}/members")
    Observable<CircleListBean> joinCircle(@Path("id") long circleId);

    /**
     * Leaves the circle: the same path as joinCircle with DELETE, answering the circle as the
     * signed-in user now sees it.
     */
    @DELETE("api/v2/circles/{id}/members")
    Observable<CircleListBean> exitCircle(@Path("id") long circleId);
}
