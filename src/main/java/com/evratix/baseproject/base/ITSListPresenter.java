package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * Loads the pages of a TSListFragment: from the cache, from the network, and keeps what arrived.
 */
public interface ITSListPresenter<T> extends IBasePresenter {

    /**
     * A maxId of DEFAULT_PAGE_MAX_ID asks for the first page; isLoadMore true adds a page, false
     * replaces the list.
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    void setUserVisibleHint(boolean isVisibleToUser);
}
