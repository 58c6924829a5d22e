package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The order the WeChat pay SDK is called with.
 */
public class WXPayInfo implements Serializable {

    /**
     * Kept constant so serialized orders still deserialize after compatible edits.
     */
    private static final long serialVersionUID = -5962818978212240715L;
}
