package com.evratix.thinksnsplus.data.beans.miniprogram;

/**
 * The WeChat mini-program service's refusal of a code.
 */
public class MiniQRResponseBean {

    /**
     * Also 0 when the field is absent, so 0 alone proves nothing.
     */
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
