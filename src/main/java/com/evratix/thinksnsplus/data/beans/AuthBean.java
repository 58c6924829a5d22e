package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The current login: the token the app sends with its requests, and the signed-in user.
 */
public class AuthBean implements Serializable {

    /**
     * Fixed so that saved or passed instances still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 4170379339735447431L;

    private String token;
    private long user_id;
    private UserInfoBean user;

    /**
     * AppModule sends this as "Bearer <token>" on each request while this is the current login.
     */
    public String getToken() {
        return token;
    }

    public long getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
