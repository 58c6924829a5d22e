package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

/**
 * The app's presenters: the base presenter with the feed repository.
 */
public class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {

    @Inject
    protected BaseDynamicRepository mBaseDynamicRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }
}
