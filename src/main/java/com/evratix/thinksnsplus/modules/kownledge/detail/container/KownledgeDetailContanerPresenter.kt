package com.evratix.thinksnsplus.modules.kownledge.detail.container

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * A knowledge item from the server, and buying it: with the user's currency (the server lowers
 * their balance, and the stored user is read back) or with an activation code.
 */
class KownledgeDetailContanerPresenter(rootView: KownledgeDetailContanerContract.View) :
        AppBasePresenter<KownledgeDetailContanerContract.View>(rootView), KownledgeDetailContanerContract.Presenter {

    private val mServiceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager()
    private val mRepository = KownledgeRepository(mServiceManager)

    /**
     * mContext is set before setup, and the error texts in request are read from it.
     */
    init {
        mContext = AppApplication.getContext()
        setup()
    }

    override fun loadKownledge(id: Long) {
        // The module configs are saved on every load. The two requests are independent, and either
        // may finish first.
        request(mRepository.getKownledgeModuleConfigs()) { AppConfigDataHandler.getInstance().saveKownledgeConfig(it) }
        request(mRepository.getKownledgeById(id)) { mRootView.showKownledge(it) }
    }

    override fun buyKownledge(kownledge: KownledgeBean) {
        // After the order the current user is fetched again, so the stored user gets the new
        // balance. If either step fails, the error snack shows.
        request(mRepository.createKownOrder(kownledge.id!!).flatMap { currentUser() }) { bought(it) }
    }

    override fun activeKownledge(kownledge: KownledgeBean, code: String) {
        // A refused code goes to the popup; other errors go to the snack.
        request(mRepository.activeKnowledge(kownledge.id!!, code).flatMap { currentUser() }, mRootView::showActiveCodeError) { bought(it) }
    }

    /**
     * Multiplying before dividing keeps integer precision: 5 at a ratio of 10 gives 5 * 100 / 10 =
     * 50 fen. A ratio of 0 throws.
     */
    override fun currency2Fen(currency: Long): Long = currency * 100 / TSUerPerMissonUtil.getInstance().currencyRatio

    private fun currentUser(): Observable<UserInfoBean> = mServiceManager.userInfoClient.getCurrentLoginUserInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun bought(user: UserInfoBean) {
        val auth = AppApplication.getCurrentLoginAuth()
        // The stored login keeps its token; only its user is replaced.
        auth.user = user
        AppApplication.getContext().authRepository.saveAuthBean(auth)
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.kown_buy_success))
        mRootView.buySuccess()
    }

    /**
     * Server refusals go to onRefused, which defaults to the error snack. Exceptions always show
     * the network error.
     */
    private fun <T> request(observable: Observable<T>, onRefused: (String?) -> Unit = mRootView::showSnackErrorMessage, onSuccess: (T) -> Unit) {
        addSubscrebe(observable.subscribe(object : BaseSubscribeForV2<T>() {
            override fun onSuccess(data: T) = onSuccess(data)

            override fun onFailure(message: String?, code: Int) = onRefused(message)

            override fun onException(throwable: Throwable?) =
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
        }))
    }
}
