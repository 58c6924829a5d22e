package com.evratix.thinksnsplus.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.google.gson.Gson;

/**
 * The last configurations the server sent, kept in the app's preferences so that a screen can show
 * them at once: the system config and the VIP config.
 */
public class AppConfigDataHandler {

    private static final String PREFERENCES = "app_config";
    private static final String KEY_SYSTEM_CONFIG = "system_config";
    private static final String KEY_VIP_CONFIG = "vip_config";
    /**
     * Changing any key strands the config stored under the old one; reads then give null until it
     * is saved again.
     */
    private static final String KEY_KOWNLEDGE_CONFIG = "kownledge_config";

    /**
     * Made lazily under the class lock, so every caller shares one instance and one Gson.
     */
    private static AppConfigDataHandler sInstance;

    private final Gson mGson = new Gson();

    public static synchronized AppConfigDataHandler getInstance() {
        if (sInstance == null) {
            sInstance = new AppConfigDataHandler();
        }
        return sInstance;
    }

    private SharedPreferences preferences() {
        return AppApplication.getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences().getString(key, null);
        // A missing key gives null without parsing; text that is not valid JSON for the type makes
        // Gson throw.
        return json == null ? null : mGson.fromJson(json, type);
    }

    /**
     * The cached system config, or null before the server sent one.
     */
    public SystemConfigBean getSystemConfigBean() {
        return read(KEY_SYSTEM_CONFIG, SystemConfigBean.class);
    }

    public void saveSystemConfigBean(SystemConfigBean systemConfigBean) {
        // Saving null stores the text "null", which read turns back into null. apply writes to
        // disk later, but the preferences in memory change at once.
        preferences().edit().putString(KEY_SYSTEM_CONFIG, mGson.toJson(systemConfigBean)).apply();
    }

    /**
     * The cached VIP config, or null before the server sent one.
     */
    public VipConfigBean getConfig() {
        return read(KEY_VIP_CONFIG, VipConfigBean.class);
    }

    public void saveConfig(VipConfigBean vipConfigBean) {
        preferences().edit().putString(KEY_VIP_CONFIG, mGson.toJson(vipConfigBean)).apply();
    }

    /**
     * The cached settings of the paid knowledge module, or null before the server sent them.
     */
    public SystemConfigBean.KownledgeConfigBean getKownledgeConfig() {
        return read(KEY_KOWNLEDGE_CONFIG, SystemConfigBean.KownledgeConfigBean.class);
    }

    public void saveKownledgeConfig(SystemConfigBean.KownledgeConfigBean config) {
        preferences().edit().putString(KEY_KOWNLEDGE_CONFIG, mGson.toJson(config)).apply();
    }
}
