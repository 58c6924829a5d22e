package com.evratix.thinksnsplus.modules.home.mine.vip

import com.alipay.sdk.app.PayTask
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.AppConfigDataHandler
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * VIP membership: the config, buying a level for a duration, and the upgrade. Paying creates an
 * unpaid order on the server and hands it to the pay SDK; the membership is read back from the
 * server only when the SDK says paid.
 */
@FragmentScoped
class VipPresenter @Inject
constructor(rootView: VipContract.View, private val mServiceManager: ServiceManager) :
    AppBasePresenter<VipContract.View>(rootView), VipContract.Presenter {

    override fun getVipConfig() {
        val client = mServiceManager.commonClient
        // zip waits for both responses. If either fails, neither config is saved and the view gets
        // nothing.
        request(Observable.zip(client.getBootstrappersInfo(), client.getVipConfig()) { system, vip ->
            AppConfigDataHandler.getInstance().saveSystemConfigBean(system)
            AppConfigDataHandler.getInstance().saveConfig(vip)
            vip
        }) { mRootView.getVipConfigSuccess(it) }
    }

    override fun goPayWithAlipay(level: String, duration: Int) {
        // Read on the calling thread, before the request moves to io.
        val activity = mRootView.activity
        // payV2 blocks until the Alipay flow ends, so it runs under request's io scheduler. Only a
        // paid result leads to reading the user back.
        request(mServiceManager.walletClient.createVipOrder(level, duration, "alipay")
            .map { PayTask(activity).payV2(it.pay_info, true)["resultStatus"] == ALIPAY_PAID }
            .flatMap { paid ->
                if (paid) mServiceManager.userInfoClient.getCurrentLoginUserInfo() else Observable.just<UserInfoBean?>(null)
            }) { user ->
            if (user == null) {
                // null means the SDK did not report the payment as paid, and the user was not read
                // back.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.vip_pay_not_completed))
            } else {
                // The user read back after payment replaces the one stored with the login.
                saveCurrentUser(user)
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.vip_pay_success))
            }
        }
    }

    override fun goPayWithWechat(level: String, duration: Int) {
        request(mServiceManager.walletClient.createVipOrder(level, duration, "wechat")) {
            // A request WeChat takes is answered to WeChat's own callback activity; here only a
            // refused one is known.
            if (!WXAPIFactory.createWXAPI(mContext, null).sendReq(PayReq().apply { prepayId = it.pay_info })) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.vip_pay_not_completed))
            }
        }
    }

    override fun upgradeVip() {
        // The server answers with the user, which is stored as the current one.
        request(mServiceManager.walletClient.upgradeVip()) {
            saveCurrentUser(it)
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.vip_upgrade_success))
        }
    }

    // Replaces only the user inside the saved login auth. The rest of the auth is kept as it was.
    private fun saveCurrentUser(user: UserInfoBean) {
        val auth = AppApplication.getCurrentLoginAuth()
        auth.user = user
        AppApplication.getContext().authRepository.saveAuthBean(auth)
    }

    /**
     * Runs the request off the main thread and hands its result to onSuccess; a refusal or a
     * failure is shown as an error.
     */
    private fun <T> request(observable: Observable<T>, onSuccess: (T) -> Unit) {
        // subscribeOn io keeps blocking calls such as payV2 off the main thread. Results, refusals
        // and errors all arrive on the main thread.
        addSubscrebe(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscribeForV2<T>() {
                override fun onSuccess(data: T) = onSuccess(data)

                // The server's message is shown as it is, even when null.
                override fun onFailure(message: String?, code: Int) = mRootView.showSnackErrorMessage(message)

                override fun onException(throwable: Throwable?) =
                    mRootView.showSnackErrorMessage(mContext.getString(R.string.network_error))
            }))
    }

    companion object {
        /**
         * Alipay's resultStatus for a completed payment. Any other status counts as not paid.
         */
        private const val ALIPAY_PAID = "9000"
    }
}
