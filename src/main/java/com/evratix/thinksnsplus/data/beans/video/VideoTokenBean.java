package com.evratix.thinksnsplus.data.beans.video;

import java.io.Serializable;

/**
 * Where and under which id a video file is uploaded.
 */
public class VideoTokenBean implements Serializable {

    private static final long serialVersionUID = -2044176639337101129L;

    private String video_id;
    /**
     * Address the video file is uploaded to.
     */
    private String uri;

    /**
     * Read-only; both values come only from the server's answer and may be null.
     */
    public String getVideo_id() {
        return video_id;
    }

    public String getUri() {
        return uri;
    }
}
