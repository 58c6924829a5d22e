package com.evratix.thinksnsplus.data.source.remote;

/**
 * 环信聊天
 */
public interface EasemobClient {

}
