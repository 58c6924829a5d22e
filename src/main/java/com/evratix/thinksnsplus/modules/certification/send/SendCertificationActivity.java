package com.evratix.thinksnsplus.modules.certification.send;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.CertificationRepository;

/**
 * The pictures and sending of the certification the form filled (extra
 * SendCertificationFragment.BUNDLE_CERTIFICATION).
 */
public class SendCertificationActivity extends TSActivity<SendCertificationContract.Presenter, SendCertificationFragment> {

    @Override
    protected SendCertificationFragment getFragment() {
        SendCertificationFragment fragment = new SendCertificationFragment();
        // The fragment reads the certification from these extras.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void componentInject() {
        // The presenter is built here rather than injected; the fragment is its view, and the
        // repository uses the app component's service manager.
        SendCertificationPresenter presenter = new SendCertificationPresenter(mContanierFragment,
                new CertificationRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager()));
        // setup runs before the presenter is handed to the activity.
        presenter.setup();
        mPresenter = presenter;
    }
}
