package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AppBasePresenter_MembersInjector {

    private AppBasePresenter_MembersInjector() {
    }

    /**
     * Writes the field directly, so it must stay visible to this package for injection to compile.
     */
    @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppBasePresenter.mBaseDynamicRepository")
    public static void injectMBaseDynamicRepository(AppBasePresenter instance,
            BaseDynamicRepository mBaseDynamicRepository) {
        instance.mBaseDynamicRepository = mBaseDynamicRepository;
    }
}
