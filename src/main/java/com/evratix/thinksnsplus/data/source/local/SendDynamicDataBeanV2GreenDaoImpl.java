package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

/**
 * The feeds being sent, kept on the device; the video screens take it but keep no drafts.
 */
public class SendDynamicDataBeanV2GreenDaoImpl {

    /**
     * Keeps no state; building it opens no database.
     */
    public SendDynamicDataBeanV2GreenDaoImpl(Application application) {
    }
}
