package com.evratix.thinksnsplus.utils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import java.util.List;

/**
 * What the signed-in user may do, read from the permissions the server gave their user.
 */
public class TSUerPerMissonUtil {

    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    private boolean has(String permission) {
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        List<String> permissions = auth == null || auth.getUser() == null ? null : auth.getUser().getPermissions();
        return permissions != null && (permissions.contains("admin") || permissions.contains(permission));
    }

    public boolean isAdmin() {
        return has("admin");
    }

    /**
     * Whether the user may recommend videos (to the home, hot or category lists).
     */
    public boolean canPushToCategory() {
        return has("video-recommend");
    }

    /**
     * Whether the user may delete others' feeds.
     */
    public boolean canDeleteFeed() {
        return has("feed-delete");
    }

    /**
     * Told the outcome of a background request task.
     */
    public abstract static class TaskListener {

        public abstract void onSuccess(Object data);

        public abstract void onFailure(String message, int code);
    }
}
