package com.evratix.thinksnsplus.data.source.remote;

/**
 * 公共接口 (uploads, configs)
 */
public interface CommonClient {

}
