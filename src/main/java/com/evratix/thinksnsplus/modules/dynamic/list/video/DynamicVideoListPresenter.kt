package com.evratix.thinksnsplus.modules.dynamic.list.video

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Pages through the server's video feeds, newest first; nothing is kept on the device.
 */
class DynamicVideoListPresenter @Inject
constructor(rootView: DynamicVideoListContract.View) : AppBasePresenter<DynamicVideoListContract.View>(rootView),
        DynamicVideoListContract.Presenter {

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // The kind is always "new" and the type "video". maxId pages back, and isLoadMore tells
        // the list to append rather than replace.
        addSubscription(mBaseDynamicRepository.getDynamicList("new", "video", maxId, null, isLoadMore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mRootView.onNetResponseSuccess(it, isLoadMore) },
                        { mRootView.onResponseError(it, isLoadMore) }))
    }

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // There is no cache. The list gets null and is filled only from the network.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    // Nothing is stored on the device, so this always returns false.
    override fun insertOrUpdateData(data: List<DynamicDetailBean>, isLoadMore: Boolean): Boolean = false

    // A visibility change starts no load here.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }
}
