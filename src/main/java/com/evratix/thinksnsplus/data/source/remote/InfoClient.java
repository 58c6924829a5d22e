package com.evratix.thinksnsplus.data.source.remote;

/**
 * 资讯
 */
public interface InfoClient {

}
