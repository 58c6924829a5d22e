package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A comment someone left on my content: who wrote it, what it says, and the content it is on
 * (commentable_type "feeds" with the feed in commentable).
 */
public class CommentedBean implements Serializable {

    private static final long serialVersionUID = 2436813560367452419L;

    /**
     * Ids are boxed: a missing field reads null, not 0, so check before unboxing.
     */
    private Long id;
    private Long user_id;
    private Long target_user;
    private String body;
    private String commentable_type;
    private Long commentable_id;
    /**
     * Kept as the server's text; it is never parsed here.
     */
    private String created_at;
    private UserInfoBean user;
    private DynamicDetailBean commentable;

    public Long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public Long getCommentable_id() {
        return commentable_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    /**
     * Holds the commented content, parsed as a feed.
     */
    public DynamicDetailBean getCommentable() {
        return commentable;
    }
}
