package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.ITSListView;

import java.util.List;

/**
 * Hands a list page to its view: the rows, or the server's refusal as an error snack, or the error.
 */
public class ListPageSubscriber<T> extends BaseSubscribeForV2<List<T>> {

    private final ITSListView<T, ?> mView;
    private final boolean mIsLoadMore;

    public ListPageSubscriber(ITSListView<T, ?> view, boolean isLoadMore) {
        mView = view;
        mIsLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(List<T> data) {
        mView.onNetResponseSuccess(data, mIsLoadMore);
    }

    /**
     * Unlike onException, the refusal is shown as a snack first, and the view gets no throwable.
     */
    @Override
    protected void onFailure(String message, int code) {
        mView.showSnackErrorMessage(message);
        mView.onResponseError(null, mIsLoadMore);
    }

    @Override
    protected void onException(Throwable throwable) {
        // No snack here; the view alone decides how to show the error.
        mView.onResponseError(throwable, mIsLoadMore);
    }
}
