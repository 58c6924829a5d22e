package com.evratix.baseproject.base;

import java.io.Serializable;

/**
 * The server's configuration of the app's modules.
 */
public class SystemConfigBean implements Serializable {

    private static final long serialVersionUID = 8826418394512867395L;

    /**
     * Settings of the paid knowledge module (api/v2/knowledge/configs).
     */
    public static class KownledgeConfigBean implements Serializable {

        private static final long serialVersionUID = -2771583920658213411L;
    }
}
