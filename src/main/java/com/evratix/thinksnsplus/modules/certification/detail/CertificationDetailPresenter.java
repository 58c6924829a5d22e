package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.source.repository.CertificationRepository;

import java.net.HttpURLConnection;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads the signed-in user's certification from the server.
 */
public class CertificationDetailPresenter extends AppBasePresenter<CertificationDetailContract.View>
        implements CertificationDetailContract.Presenter {

    private final CertificationRepository mRepository;

    public CertificationDetailPresenter(CertificationDetailContract.View rootView, CertificationRepository repository) {
        super(rootView);
        mRepository = repository;
    }

    @Override
    public void getCertification() {
        // The observable is expected to arrive on a background thread, so results hop to the main
        // thread before they touch the view.
        addSubscrebe(mRepository.getCertification()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<CertificationBean>() {
                    @Override
                    protected void onSuccess(CertificationBean data) {
                        // Every outcome hides the loading first, so the spinner never stays up,
                        // whatever the answer.
                        mRootView.hideCenterLoading();
                        mRootView.showCertification(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.hideCenterLoading();
                        // A 404 means the user has never sent a certification; it gets its own
                        // screen rather than an error.
                        if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            mRootView.showNoCertification();
                        } else {
                            // Any other refusal shows the server's own message.
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.hideCenterLoading();
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }
}
