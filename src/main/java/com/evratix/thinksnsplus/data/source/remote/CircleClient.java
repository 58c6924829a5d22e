package com.evratix.thinksnsplus.data.source.remote;

/**
 * 圈子话题
 */
public interface CircleClient {

}
