package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * The server's configuration of the app's modules.
 */
public class SystemConfigBean implements Serializable {

    /**
     * Changing this value stops earlier serialized configs from being read back.
     */
    private static final long serialVersionUID = 8826418394512867395L;

    /**
     * Whether VIP memberships can be bought.
     */
    private boolean vip_switch;
    /**
     * The name of the app's currency.
     */
    private String gold_name;
    /**
     * Inviting others: the address the app is downloaded from.
     */
    private InviteBean invite;
    /**
     * Settings of the shop.
     */
    private MallConfigBean mall;

    public boolean isVipSwitch() {
        return vip_switch;
    }

    public String getGold_name() {
        return gold_name;
    }

    public InviteBean getInvite() {
        return invite;
    }

    /**
     * The shop's settings; all default when the server sent none.
     */
    public MallConfigBean getMall() {
        // When the server sent none, each call returns a new empty bean, so changes made to it are
        // not kept.
        return mall == null ? new MallConfigBean() : mall;
    }

    /**
     * all_categories_icon may be null, as it always is in the empty bean getMall returns.
     */
    public static class MallConfigBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The icon of the goods home's "recommend" (all categories) entry.
         */
        private Avatar all_categories_icon;

        public Avatar getAll_categories_icon() {
            return all_categories_icon;
        }
    }

    public static class InviteBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String app_download_url;

        public String getApp_download_url() {
            return app_download_url;
        }
    }

    /**
     * Settings of the paid knowledge module (api/v2/knowledge/configs).
     */
    public static class KownledgeConfigBean implements Serializable {

        private static final long serialVersionUID = -2771583920658213411L;

        /**
         * How a knowledge item may be priced: "price" (money), "score" (currency) or "both".
         */
        private String price_policy;
        /**
         * How much of the app's currency one yuan is worth.
         */
        private int currency_ratio;

        public String getPrice_policy() {
            return price_policy;
        }

        /**
         * 0 when the server sent none. For example, a ratio of 100 makes 3 yuan worth 300 of the
         * currency.
         */
        public int getCurrency_ratio() {
            return currency_ratio;
        }
    }
}
