// Stand-in for the Umeng share SDK's share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only the two WeChat targets; the SDK's enum lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE
}
