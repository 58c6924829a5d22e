package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.CertificationRepository;

/**
 * The signed-in user's certification.
 */
public class CertificationDetailActivity extends TSActivity<CertificationDetailContract.Presenter, CertificationDetailFragment> {

    @Override
    protected CertificationDetailFragment getFragment() {
        return new CertificationDetailFragment();
    }

    @Override
    protected void componentInject() {
        // The presenter is built by hand over a new repository on the app's service manager, not
        // injected. It is set up before being stored in mPresenter.
        CertificationDetailPresenter presenter = new CertificationDetailPresenter(mContanierFragment,
                new CertificationRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()));
        presenter.setup();
        mPresenter = presenter;
    }
}
