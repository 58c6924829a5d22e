package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.qa.AnswerInfoBean;

/**
 * The answers others gave to my questions.
 */
public interface QARecieveAnswerListContract {

    /**
     * A paged list of AnswerInfoBean. The shared list view and presenter contracts need nothing
     * more.
     */
    interface View extends ITSListView<AnswerInfoBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<AnswerInfoBean> {
    }
}
