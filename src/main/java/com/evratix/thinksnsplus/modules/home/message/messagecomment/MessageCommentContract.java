package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CommentedBean;

/**
 * The comments others left on my content.
 */
public interface MessageCommentContract {

    /**
     * Rows are CommentedBean. The presenter and view use only the shared list calls, with nothing
     * added.
     */
    interface View extends ITSListView<CommentedBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<CommentedBean> {
    }
}
