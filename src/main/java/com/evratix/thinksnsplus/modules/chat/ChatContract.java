package com.evratix.thinksnsplus.modules.chat;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatMessageBean;

/**
 * The messages of a conversation.
 */
public interface ChatContract {

    /**
     * A list screen of ChatMessageBean, paged by the list base classes.
     */
    interface View extends ITSListView<ChatMessageBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<ChatMessageBean> {
    }
}
