package com.evratix.common.mvp.i;

/**
 * A view of the MVP pair; the presenter hands itself over through setPresenter.
 */
public interface IBaseView<P> {

    /**
     * BasePresenter.setup calls this once the presenter is injected.
     */
    void setPresenter(P presenter);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void showCenterLoading(String message);

    void hideCenterLoading();

    void showMessage(String message);
}
