package com.evratix.thinksnsplus.data.beans;

/**
 * The fields of the signed-in user being changed; those left null stay as they are.
 */
public class UpdateUserInfoTaskParams {

    private String name;
    /**
     * A node as UploadTaskResult.getNode gives, not its uri; null keeps the avatar.
     */
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * @param avatar the node of the uploaded picture
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
