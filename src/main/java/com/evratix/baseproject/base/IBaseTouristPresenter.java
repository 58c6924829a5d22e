package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * A presenter of a screen that guests (signed out) may open too.
 */
public interface IBaseTouristPresenter extends IBasePresenter {
}
