package com.evratix.thinksnsplus.data.source.remote;

/**
 * 动态
 */
public interface DynamicClient {

}
