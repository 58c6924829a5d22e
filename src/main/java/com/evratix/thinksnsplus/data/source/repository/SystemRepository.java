package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;
import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;

/**
 * The system config kept on the device.
 */
public class SystemRepository {

    /**
     * The config the server last sent, or an empty one before it has.
     */
    public static SystemConfigBean getAppConfigBean(Context context) {
        // Never null: before the server's config is cached, callers get a fresh empty bean.
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        return config == null ? new SystemConfigBean() : config;
    }

    /**
     * The name of the app's currency, as the cached system config gives it.
     */
    public static String getCurrencyName(Context context) {
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        // Falls back to the app's own string when there is no cached config or it has no currency
        // name.
        return config == null || config.getGold_name() == null ? context.getString(R.string.gold_name) : config.getGold_name();
    }
}
