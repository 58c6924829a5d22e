package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.thinksnsplus.data.beans.UserNoticeContainerBean;

/**
 * The likes others gave my content, as the likes screen shows them.
 */
public class MessageLikePresenter {

    /**
     * Raw type. Holds the last container handed in, and is null until the first one arrives.
     */
    private UserNoticeContainerBean mNoticeContainer;

    /**
     * Keeps the container as the one the screen shows.
     */
    public void handleNoticeContainer(UserNoticeContainerBean container) {
        mNoticeContainer = container;
    }

    public UserNoticeContainerBean getNoticeContainer() {
        return mNoticeContainer;
    }
}
