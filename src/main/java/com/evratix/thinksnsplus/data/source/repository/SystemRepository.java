package com.evratix.thinksnsplus.data.source.repository;

import android.content.Context;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppConfigDataHandler;

/**
 * What the app knows of the server's system config.
 */
public class SystemRepository {

    /**
     * The name of the app's currency, as the cached system config gives it.
     */
    public static String getCurrencyName(Context context) {
        SystemConfigBean config = AppConfigDataHandler.getInstance().getSystemConfigBean();
        return config == null || config.getGold_name() == null ? context.getString(R.string.gold_name) : config.getGold_name();
    }
}
