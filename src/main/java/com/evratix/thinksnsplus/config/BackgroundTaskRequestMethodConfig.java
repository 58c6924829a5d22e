package com.evratix.thinksnsplus.config;

/**
 * The HTTP method of a background request task.
 */
public enum BackgroundTaskRequestMethodConfig {
    /**
     * A task's method must be one of these two.
     */
    POST_V2, DELETE_V2
}
