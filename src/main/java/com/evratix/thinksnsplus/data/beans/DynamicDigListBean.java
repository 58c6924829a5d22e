package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user who liked a feed, as the like list shows it.
 */
public class DynamicDigListBean implements Serializable {

    /**
     * Fixed so users serialized in a feed's digUserInfoList still read back after this class gains
     * or loses fields.
     */
    private static final long serialVersionUID = 4282823008580691639L;

    private Long id;
    private Long user_id;
    private UserInfoBean diggUserInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public void setDiggUserInfo(UserInfoBean diggUserInfo) {
        this.diggUserInfo = diggUserInfo;
    }
}
