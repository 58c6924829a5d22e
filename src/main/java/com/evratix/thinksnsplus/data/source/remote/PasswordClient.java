package com.evratix.thinksnsplus.data.source.remote;

/**
 * 密码
 */
public interface PasswordClient {

}
