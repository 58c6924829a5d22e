package com.evratix.thinksnsplus.modules.certification.send;

import android.net.Uri;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CertificationBean;

/**
 * Sending a certification with its two pictures.
 */
public interface SendCertificationContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The certification was accepted.
         */
        void sendSuccess();

        /**
         * The server refused the certification, saying why.
         */
        void sendRefused(String message);

        /**
         * The request did not complete, with no answer from the server; the user stays on this
         * screen and may send again.
         */
        void sendFailed();
    }

    interface Presenter extends IBasePresenter {

        void sendCertification(CertificationBean certification, Uri pictureOne, Uri pictureTwo);
    }
}
