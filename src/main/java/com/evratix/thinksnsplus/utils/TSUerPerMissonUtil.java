package com.evratix.thinksnsplus.utils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import java.util.List;

/**
 * What the signed-in user may do, read from the permissions the server gave their user.
 */
public class TSUerPerMissonUtil {

    /**
     * Made once; it holds no state, and each check reads the current sign-in.
     */
    private static final TSUerPerMissonUtil INSTANCE = new TSUerPerMissonUtil();

    public static TSUerPerMissonUtil getInstance() {
        return INSTANCE;
    }

    private boolean has(String permission) {
        AuthBean auth = AppApplication.getCurrentLoginAuth();
        List<String> permissions = auth == null || auth.getUser() == null ? null : auth.getUser().getPermissions();
        // "admin" grants every permission. No signed-in user, no user or no list means none.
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

    private SystemConfigBean.KownledgeConfigBean kownledgeConfig() {
        SystemConfigBean.KownledgeConfigBean config = AppConfigDataHandler.getInstance().getKownledgeConfig();
        // Without a config a blank bean is used, so the getters below fall back to their defaults.
        return config == null ? new SystemConfigBean.KownledgeConfigBean() : config;
    }

    /**
     * How a knowledge item may be priced: "price", "score" or "both" (the default).
     */
    public String getKnowledgePricePolicy() {
        String policy = kownledgeConfig().getPrice_policy();
        return policy == null ? "both" : policy;
    }

    /**
     * How much of the app's currency one yuan is worth (100 by default).
     */
    public int getCurrencyRatio() {
        int ratio = kownledgeConfig().getCurrency_ratio();
        // Zero or a negative ratio falls back to 100.
        return ratio > 0 ? ratio : 100;
    }

    /**
     * The lowest currency price of a knowledge item that also costs priceFen: its money price in
     * currency, so that paying with currency is never the cheaper way.
     */
    public float getPublishKonwledgeMinScore(int priceFen) {
        // e.g. 250 fen at ratio 100 gives 250.0; at ratio 50 it gives 125.0.
        return priceFen * getCurrencyRatio() / 100f;
    }

    /**
     * Whether the signed-in user may sell goods. The shop's permission (api/v2/mall/commodity/can-pub)
     * is not asked for here, so nobody may.
     */
    public boolean canSendGoods() {
        return false;
    }
}
