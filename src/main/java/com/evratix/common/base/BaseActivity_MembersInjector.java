package com.evratix.common.base;

import com.evratix.common.mvp.i.IBasePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class BaseActivity_MembersInjector {

    /**
     * No instances: only the static injector is used.
     */
    private BaseActivity_MembersInjector() {
    }

    /**
     * Writes the field directly, so mPresenter must not become private.
     */
    @InjectedFieldSignature("com.evratix.common.base.BaseActivity.mPresenter")
    public static void injectPresenter(BaseActivity instance, IBasePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
