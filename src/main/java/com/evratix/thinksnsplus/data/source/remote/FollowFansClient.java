package com.evratix.thinksnsplus.data.source.remote;

/**
 * 关注粉丝
 */
public interface FollowFansClient {

}
