package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * The chat groups of the signed-in user.
 */
public interface MessageGroupContract {

    /**
     * Rows are ChatGroupBean. The view and presenter have only the shared list calls.
     */
    interface View extends ITSListView<ChatGroupBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<ChatGroupBean> {
    }
}
