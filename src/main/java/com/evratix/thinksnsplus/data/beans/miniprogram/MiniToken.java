package com.evratix.thinksnsplus.data.beans.miniprogram;

/**
 * The WeChat mini-program service's access token (errcode 0 when given).
 */
public class MiniToken {

    /**
     * Read access_token only when this is 0.
     */
    private int errcode;
    private String access_token;

    public int getErrcode() {
        return errcode;
    }

    public String getAccess_token() {
        return access_token;
    }
}
