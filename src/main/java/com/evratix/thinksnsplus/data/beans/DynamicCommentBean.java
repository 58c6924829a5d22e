package com.evratix.thinksnsplus.data.beans;

/**
 * A comment on a feed, with its author.
 */
public class DynamicCommentBean {

    private String body;
    /**
     * Kept as the server sends it; nothing here parses it.
     */
    private String created_at;
    private UserInfoBean user;

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
