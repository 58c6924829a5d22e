package com.evratix.baseproject.share;

/**
 * The entries of the share sheet: share targets and the actions offered beside them.
 */
public enum Share {
    /**
     * WEIXIN and WEIXIN_CIRCLE go to onCustomCallBack, and all the others go to onStart.
     */
    WEIXIN, WEIXIN_CIRCLE, CLASSIFY, DELETE, REPORT, DOWNLOAD
}
