package com.evratix.common.mvp;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class BasePresenter_MembersInjector {

    private BasePresenter_MembersInjector() {
    }

    @InjectedFieldSignature("com.evratix.common.mvp.BasePresenter.mContext")
    public static void injectMContext(BasePresenter instance, Application mContext) {
        instance.mContext = mContext;
    }

    public static void injectSetup(BasePresenter instance) {
        instance.setup();
    }
}
