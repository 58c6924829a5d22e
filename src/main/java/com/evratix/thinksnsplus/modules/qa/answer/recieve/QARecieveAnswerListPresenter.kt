package com.evratix.thinksnsplus.modules.qa.answer.recieve

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.ListPageSubscriber
import com.evratix.thinksnsplus.data.beans.qa.AnswerInfoBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the answers others gave to my questions, page by page.
 */
class QARecieveAnswerListPresenter(rootView: QARecieveAnswerListContract.View, private val serviceManager: ServiceManager) :
        AppBasePresenter<QARecieveAnswerListContract.View>(rootView), QARecieveAnswerListContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Pages by maxId, DEFAULT_PAGE_SIZE answers at a time. ListPageSubscriber gets isLoadMore,
        // so it can tell a first page from the next.
        addSubscription(serviceManager.userInfoClient.getReceivedAnswers(maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ListPageSubscriber(mRootView, isLoadMore)))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No cache. A null result is reported at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    /**
     * Nothing is stored locally, so this is always false.
     */
    override fun insertOrUpdateData(data: List<AnswerInfoBean>, isLoadMore: Boolean): Boolean = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
