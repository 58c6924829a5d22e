package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A chat message: its sender and text.
 */
public class ChatMessageBean implements Serializable {

    private static final long serialVersionUID = 1742091537265538208L;

    /**
     * Boxed, so a message without an id reads null, not 0.
     */
    private Long id;
    private String body;
    private String created_at;
    private UserInfoBean user;

    public Long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
