package com.evratix.thinksnsplus.data.source.remote;

/**
 * 活动
 */
public interface ActivitiesClient {

}
