package com.evratix.baseproject.base;

import android.view.LayoutInflater;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * The list a TSListFragment shows, fed page by page by its presenter.
 */
public interface ITSListView<T, P> extends IBaseView<P> {

    /**
     * With isLoadMore false the rows are replaced, with true they are appended.
     */
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    /**
     * The live list the rows are drawn from; after changing it call refreshData.
     */
    List<T> getListDatas();

    /**
     * Shows the rows again after they changed.
     */
    void refreshData();

    /**
     * Ends the refresh or load-more indicator.
     */
    void hideRefreshState(boolean isLoadMore, boolean isError);

    LayoutInflater getLocalLayoutInflater();
}
