package com.evratix.thinksnsplus.modules.certification.input;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The certification form; the extra CertificationInputFragment.BUNDLE_TYPE chooses personal or company.
 */
public class CertificationInputActivity extends TSActivity<IBasePresenter, CertificationInputFragment> {

    @Override
    protected CertificationInputFragment getFragment() {
        // All extras go to the fragment, so BUNDLE_TYPE reaches its arguments unchanged.
        return CertificationInputFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
