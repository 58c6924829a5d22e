package com.evratix.common.base;

import androidx.appcompat.app.AppCompatActivity;

import com.evratix.common.mvp.i.IBasePresenter;

import javax.inject.Inject;

/**
 * An activity with an injected presenter.
 */
public abstract class BaseActivity<P extends IBasePresenter> extends AppCompatActivity {

    /**
     * Set by the component's field injection; null until the activity is injected.
     */
    @Inject
    protected P mPresenter;
}
