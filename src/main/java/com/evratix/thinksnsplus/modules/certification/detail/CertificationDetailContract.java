package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CertificationBean;

/**
 * The signed-in user's certification as the server holds it.
 */
public interface CertificationDetailContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Shows what the server holds for the signed-in user.
         */
        void showCertification(CertificationBean certification);

        /**
         * Shown when the user has no certification.
         */
        void showNoCertification();
    }

    interface Presenter extends IBasePresenter {

        void getCertification();
    }
}
