package com.evratix.thinksnsplus.base

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import rx.Observable

/**
 * A list page's presenter that feeds its view the pages load gives, straight from the server.
 */
abstract class AppListPresenter<V : ITSListView<T, *>, T>(rootView: V) : AppBasePresenter<V>(rootView), ITSListPresenter<T> {

    /**
     * Taken from the app component at construction, so the component must be set up before any
     * list presenter is made.
     */
    protected val mServiceManager: ServiceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager()

    init {
        // Assigned before setup() so that setup and the error strings below have a context.
        mContext = AppApplication.getContext()
        setup()
    }

    /**
     * The page after maxId (what TSListFragment.getMaxId gave; 0 for the first page).
     */
    protected abstract fun load(maxId: Long): Observable<out List<T>>

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // A null maxId loads the first page, as 0.
        addSubscrebe(load(maxId ?: 0).subscribe(object : BaseSubscribeForV2<List<T>>() {
            override fun onSuccess(data: List<T>) = mRootView.onNetResponseSuccess(data, isLoadMore)

            // The server's refusal shows its own message, and no throwable reaches the view.
            override fun onFailure(message: String?, code: Int) = onError(message, null)

            // Any other error shows the fixed network message instead of the throwable's text.
            override fun onException(throwable: Throwable?) = onError(mContext.getString(R.string.err_net_not_work), throwable)

            private fun onError(message: String?, throwable: Throwable?) {
                mRootView.showSnackErrorMessage(message)
                mRootView.onResponseError(throwable, isLoadMore)
            }
        }))
    }

    /**
     * No local cache: the view always gets null for cached rows, and insertOrUpdateData stores
     * nothing.
     */
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) = mRootView.onCacheResponseSuccess(null, isLoadMore)

    override fun insertOrUpdateData(data: List<T>, isLoadMore: Boolean) = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
