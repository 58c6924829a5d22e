package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Circle and user relation calls.
 */
public class BaseCircleRepository {

    private final FollowFansClient mFollowFansClient;

    @Inject
    public BaseCircleRepository(ServiceManager serviceManager) {
        mFollowFansClient = serviceManager.getFollowFansClient();
    }

    /**
     * Follows the user, or stops following them when already following; answers the user as now
     * seen, on the main thread.
     */
    public Observable<UserInfoBean> handleUserFollow(UserInfoBean user) {
        // getFollower true means already following, so the same call undoes the follow; either way
        // it targets the user's id.
        return (user.getFollower() ? mFollowFansClient.cancelFollowUser(user.getUser_id()) : mFollowFansClient.followUser(user.getUser_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
