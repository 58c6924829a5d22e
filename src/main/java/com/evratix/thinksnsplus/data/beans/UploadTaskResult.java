package com.evratix.thinksnsplus.data.beans;

/**
 * An uploaded file as the server keeps it: its node (what posts refer to it by) and its address.
 */
public class UploadTaskResult {

    /**
     * Send this, not uri, wherever a post has to refer to the file.
     */
    private String node;
    private String uri;

    public String getNode() {
        return node;
    }

    public String getUri() {
        return uri;
    }
}
