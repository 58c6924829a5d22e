package com.evratix.thinksnsplus.data.beans.eidtor;

import java.util.ArrayList;

/**
 * What the editor page hands back on leaving: whether it is empty, the ids of the images and videos
 * not yet shown uploaded, and its html.
 */
public class EditorResultDataBean {

    /**
     * Boxed: null when the page did not say, which differs from false.
     */
    private Boolean empty;
    /**
     * Null and empty differ; check for null before iterating either list.
     */
    private ArrayList<Integer> pendingImages;
    private ArrayList<Integer> pendingVideos;
    private String html;

    public Boolean getEmpty() {
        return empty;
    }

    public ArrayList<Integer> getPendingImages() {
        return pendingImages;
    }

    public ArrayList<Integer> getPendingVideos() {
        return pendingVideos;
    }

    public String getHtml() {
        return html;
    }
}
