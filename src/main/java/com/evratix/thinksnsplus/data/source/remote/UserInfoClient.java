package com.evratix.thinksnsplus.data.source.remote;

/**
 * 用户信息
 */
public interface UserInfoClient {

}
