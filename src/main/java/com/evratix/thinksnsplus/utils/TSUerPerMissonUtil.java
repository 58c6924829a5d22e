package com.evratix.thinksnsplus.utils;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;

/**
 * What the signed-in user may do, by the server's settings (the cached ones, else the defaults).
 */
public class TSUerPerMissonUtil {

    private static final TSUerPerMissonUtil sInstance = new TSUerPerMissonUtil();

    public static TSUerPerMissonUtil getInstance() {
        return sInstance;
    }

    private SystemConfigBean.KownledgeConfigBean kownledgeConfig() {
        SystemConfigBean.KownledgeConfigBean config = AppConfigDataHandler.getInstance().getKownledgeConfig();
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
        return ratio > 0 ? ratio : 100;
    }

    /**
     * The lowest currency price of a knowledge item that also costs priceFen: its money price in
     * currency, so that paying with currency is never the cheaper way.
     */
    public float getPublishKonwledgeMinScore(int priceFen) {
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
