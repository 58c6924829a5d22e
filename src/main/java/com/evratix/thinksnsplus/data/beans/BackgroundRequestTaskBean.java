package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;

import java.util.HashMap;

/**
 * A request the background task manager sends: method, path, parameters (the listener under
 * "net_callback" is told the outcome, not sent) and how often it is tried again after a failure.
 */
public class BackgroundRequestTaskBean {

    private final BackgroundTaskRequestMethodConfig method;
    /**
     * Kept as given, not copied, so later changes made by the caller show in the task.
     */
    private final HashMap<String, Object> params;
    private String path;
    /**
     * path is null and max_retry_count is 0 until their setters are called.
     */
    private int max_retry_count;

    public BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig method, HashMap<String, Object> params) {
        this.method = method;
        this.params = params;
    }

    public BackgroundTaskRequestMethodConfig getMethod() {
        return method;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMax_retry_count() {
        return max_retry_count;
    }

    public void setMax_retry_count(int max_retry_count) {
        this.max_retry_count = max_retry_count;
    }
}
