package com.evratix.thinksnsplus.data.beans;

/**
 * A rule or agreement text the server keeps under a key (e.g. "vip_protrol").
 */
public class UserRuleBean {

    private String title;
    /**
     * No setters: title and content stay null unless filled from outside, by reflection.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
