package com.evratix.thinksnsplus.data.source.remote;

/**
 * 视频
 */
public interface VideoClient {

}
