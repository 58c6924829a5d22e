package com.evratix.thinksnsplus.modules.dynamic.list

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppListPresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads a DynamicFragment's feeds: those about its source when it has one, else those of its kind.
 */
class DynamicPresenter(rootView: DynamicFragment) : AppListPresenter<DynamicFragment, DynamicDetailBean>(rootView),
        DynamicContract.Presenter {

    private val mRepository = BaseDynamicRepository(mServiceManager)

    override fun load(maxId: Long): Observable<out List<DynamicDetailBean>> =
            (if (mRootView.sourceId > 0) mServiceManager.dynamicClient.getSourceDynamicList(mRootView.dynamicType, mRootView.sourceId, maxId)
            else mRepository.getDynamicList(mRootView.dynamicType, null, maxId, null, maxId > 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    fun sendDynamic(content: String) {
        addSubscrebe(mServiceManager.dynamicClient.sendSourceDynamic(mRootView.dynamicType, mRootView.sourceId, content, mRootView.dynamicFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<DynamicDetailBean>() {
                    override fun onSuccess(data: DynamicDetailBean) = mRootView.onDynamicSent(data)

                    override fun onFailure(message: String?, code: Int) = mRootView.showSnackErrorMessage(message)

                    override fun onException(throwable: Throwable?) =
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                }))
    }

    override fun deleteDynamic(dynamicBean: DynamicDetailBean?) {
        dynamicBean?.id?.let { mRepository.deleteDynamic(it) }
    }

    override fun adoptQAAnswer(mShareDynamic: DynamicDetailBean?) {
    }
}
