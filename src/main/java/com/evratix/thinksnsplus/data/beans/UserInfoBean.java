package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.Avatar;
import com.evratix.thinksnsplus.data.beans.vip.UserVipBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server returns it.
 */
public class UserInfoBean implements Serializable {

    /**
     * Keep fixed: a new number rejects every user serialized before.
     */
    private static final long serialVersionUID = -9004896565019940919L;

    private UserVipBean vip;
    /**
     * A primitive, so a missing id reads as 0, never null.
     */
    private long user_id;
    private String name;
    private Avatar avatar;
    private VerifiedBean verified;
    /**
     * May be null; check before reading the counts in ExtraBean.
     */
    private ExtraBean extra;
    /**
     * Whether the signed-in user follows this user, and whether this user follows them.
     */
    private boolean follower;
    private boolean following;
    /**
     * What the user may do besides the usual ("admin", "feed-delete", "video-recommend").
     */
    private List<String> permissions;
    /**
     * May be null; the sum inside is 0 when unset.
     */
    private UserCurrencyBean currency;
    /**
     * 1 man, 2 woman, others unsaid.
     */
    private int sex;
    private String intro;
    private String location;
    /**
     * A null list and an empty one both mean no tags.
     */
    private List<UserTagBean> tags;

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public VerifiedBean getVerified() {
        return verified;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public boolean getFollower() {
        return follower;
    }

    public boolean getFollowing() {
        return following;
    }

    /**
     * May be null; check before asking it, e.g. contains("admin").
     */
    public List<String> getPermissions() {
        return permissions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public UserVipBean getVip() {
        return vip;
    }

    public UserCurrencyBean getCurrency() {
        return currency;
    }

    public int getSex() {
        return sex;
    }

    public String getIntro() {
        return intro;
    }

    public String getLocation() {
        return location;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    /**
     * A certification: its state (1 passed), what it says and its kind.
     */
    public static class VerifiedBean implements Serializable {

        /**
         * Fixed at 1 so nested certifications deserialize with their user.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Boxed so a missing state stays null, apart from 0; only 1 means passed.
         */
        private Integer status;
        private String slogan;
        private String type;
        private String major;

        public Integer getStatus() {
            return status;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getType() {
            return type;
        }

        public String getMajor() {
            return major;
        }
    }

    /**
     * The user's counts.
     */
    public static class ExtraBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Primitives, so both counts read 0 when the server leaves them out.
         */
        private int followers_count;
        private int feeds_count;

        public int getFeeds_count() {
            return feeds_count;
        }

        public int getFollowers_count() {
            return followers_count;
        }
    }
}
