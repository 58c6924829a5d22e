package com.evratix.thinksnsplus.modules.certification.send;

import android.content.ContentResolver;
import android.net.Uri;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CertificationBean;
import com.evratix.thinksnsplus.data.source.repository.CertificationRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Uploads the two pictures, then sends the certification with their nodes.
 */
public class SendCertificationPresenter extends AppBasePresenter<SendCertificationContract.View>
        implements SendCertificationContract.Presenter {

    private final CertificationRepository mRepository;

    public SendCertificationPresenter(SendCertificationContract.View rootView, CertificationRepository repository) {
        super(rootView);
        mRepository = repository;
    }

    @Override
    public void sendCertification(CertificationBean certification, Uri pictureOne, Uri pictureTwo) {
        // The application context's resolver reads the picked Uris, whichever screen made them.
        ContentResolver resolver = AppApplication.getContext().getContentResolver();
        // concat uploads one after the other, so the node list keeps the order of the pictures:
        // first, then second.
        addSubscrebe(Observable.concat(mRepository.uploadPicture(resolver, pictureOne), mRepository.uploadPicture(resolver, pictureTwo))
                .toList()
                .flatMap(nodes -> {
                    // This sets the files on the bean the caller passed in.
                    certification.setFiles(nodes);
                    return mRepository.sendCertification(certification);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<CertificationBean>() {
                    @Override
                    protected void onSuccess(CertificationBean data) {
                        mRootView.sendSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal goes back to the form with its message.
                        mRootView.sendRefused(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any exception keeps the user on the picture screen.
                        mRootView.sendFailed();
                    }
                }));
    }
}
