package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 活动
 */
public interface ActivitiesClient {

    /**
     * The users of an activity by their relation to it (type 4 interested, 3 want to join).
     */
    @GET("api/v2/activities/{id}/users")
    Observable<List<UserInfoBean>> getActivityUsers(@Path("id") int id, @Query("type") int type,
                                                    @Query("offset") Long offset, @Query("limit") Integer limit);

    /**
     * A user's activities: type -7 published, -5 interested, -6 want to join.
     */
    @GET("api/v2/activities")
    Observable<List<ActivitiesBean>> getActivities(@Query("type") long type, @Query("user_id") long userId,
                                                   @Query("offset") Long offset, @Query("limit") Integer limit);
}
