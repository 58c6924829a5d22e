package com.evratix.common.mvp.i;

/**
 * A presenter; its view calls onDestroy when it goes away.
 */
public interface IBasePresenter {

    /**
     * BaseFragment calls this from its own onDestroy.
     */
    void onDestroy();
}
