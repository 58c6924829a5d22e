package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import retrofit2.http.DELETE;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import rx.Observable;

/**
 * 关注粉丝
 */
public interface FollowFansClient {

    /**
     * Follows the user; answers the user as the signed-in user now sees them.
     */
    @PUT("api/v2/user/followings/{id}")
    Observable<UserInfoBean> followUser(@Path("id") long userId);

    /**
     * Unfollows the user on the same path as followUser; answers the user as the signed-in user
     * now sees them.
     */
    @DELETE("api/v2/user/followings/{id}")
    Observable<UserInfoBean> cancelFollowUser(@Path("id") long userId);
}
