package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;

import java.io.Serializable;

/**
 * A user as the server returns it.
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = -9004896565019940919L;

    private Long user_id;
    private String name;
    private String avatar;
    private UserVipBean vip;
    private UserCurrencyBean currency;

    public Long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The node of the user's picture, or null.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public UserVipBean getVip() {
        return vip;
    }

    public UserCurrencyBean getCurrency() {
        return currency;
    }
}
