// Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.x (not on
// any registry here): the refresh container as the list screens drive it, with only the calls they
// make: pull to refresh, load more at the list's end, and their switches and end signals.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Ends the refresh in progress (hides the spinner). */
    RefreshLayout finishRefresh();

    /** Ends the load-more in progress, so reaching the end of the list can load again. */
    RefreshLayout finishLoadMore();

    /** Whether pulling down refreshes. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether reaching the end of the list loads more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Shows the spinner and starts a refresh now; false when refresh is off or already running. */
    boolean autoRefresh();

    /** Shows the spinner and starts a refresh after {@code delayed} ms; false when refresh is off or
     * already running. */
    boolean autoRefresh(int delayed);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
