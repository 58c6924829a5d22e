// Stand-in for the chat SDK wrapper (Easemob) behind the app's chat: the SDK is not rebuilt; this keeps
// the count of unread chat messages, which the SDK's message listener would update.
package com.evratix.thinksnsplus.modules.chat.call;

public class TSEMHyphenate {

    private static final TSEMHyphenate INSTANCE = new TSEMHyphenate();

    private int mUnreadCount;

    public static TSEMHyphenate getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    /**
     * What the SDK's listener sets when messages arrive or are read.
     */
    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
    }
}
