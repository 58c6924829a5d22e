package com.evratix.thinksnsplus.modules.editor.audio

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.audio.AudioBean
import com.evratix.thinksnsplus.utils.AudioUtils

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 声音列表
 *
 */
@FragmentScoped
class ChooseAudioListPresenter @Inject
constructor(rootView: ChooseAudioListContract.View) : AppBasePresenter<ChooseAudioListContract.View>(rootView), ChooseAudioListContract.Presenter {

    // There is no cache; reporting null lets the base list fall through to requestNetData.
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        mRootView.onCacheResponseSuccess(null,isLoadMore)
    }

    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Triggers a media scan first; the query below runs right after and does not wait for it,
        // so newly scanned files may only appear on a later load.
        AudioUtils.mediaScannerConnection(mContext,null)
        // The empty string only starts the chain; the query runs on the io scheduler and the
        // result is delivered on the main thread.
        addSubscription(Observable.just("")
                .observeOn(Schedulers.io())
                .map { s -> loadAudioList(s) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    deliverAudioList(it)
                },{
                    it.printStackTrace()
                    mRootView.onResponseError(it, false)
                })
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun insertOrUpdateData(data: List<AudioBean>, isLoadMore: Boolean): Boolean {
        return false
    }


    /**
     * 耗时操作,加载音频列表
     * @param param
     * @return
     */
    private fun loadAudioList(param: String): MutableList<AudioBean> {
        return AudioUtils.getAudioList(mContext)
    }

    private fun deliverAudioList(audios: List<AudioBean>) {
        // Always delivered as a first page, never as more.
        mRootView.onNetResponseSuccess(audios, false)
    }
}
