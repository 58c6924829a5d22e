package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The follow and fans lists.
 */
public interface FollowFansListContract {

    /**
     * A bare presenter with only the base calls and no list or view of its own.
     */
    interface Presenter extends IBasePresenter {
    }
}
