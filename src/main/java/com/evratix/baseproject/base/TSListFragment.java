package com.evratix.baseproject.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.thinksnsplus.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A list page: its presenter's pages shown through getAdapter, pull to refresh and load more through
 * requestNetData(maxId, isLoadMore), and the empty view when there is nothing to show.
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P>
        implements ITSListView<T, P>, OnRefreshListener, OnLoadMoreListener {

    /**
     * A network page smaller than this turns load more off.
     */
    public static final Integer DEFAULT_PAGE_SIZE = 15;
    /**
     * maxId 0 asks for the first page.
     */
    public static final Long DEFAULT_PAGE_MAX_ID = 0L;

    protected List<T> mListDatas = new ArrayList<>();
    protected RecyclerView.Adapter mAdapter;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    protected RefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected View mRlListContainer;
    protected EmptyView mEmptyView;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    protected void initView(View rootView) {
        mRlListContainer = rootView.findViewById(R.id.rl_list_container);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mRvList.setLayoutManager(getLayoutManager());
        mRvList.setHasFixedSize(sethasFixedSize());
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            mRvList.addItemDecoration(decoration);
        }
        mAdapter = getAdapter();
        // Rows are notified through this wrapper (see refreshData), so headers and footers added
        // to it stay in step.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        mRefreshlayout.setEnableRefresh(isRefreshEnable());
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable());
        mRefreshlayout.setOnRefreshListener(this);
        mRefreshlayout.setOnLoadMoreListener(this);
        if (emptyViewEnableClick()) {
            // Plays the refresh animation, which ends in onRefresh and a first-page request.
            mEmptyView.setOnClickListener(v -> autoRefresh(0));
        }
    }

    @Override
    protected void initData() {
        if (isNeedRefreshDataWhenComeIn()) {
            if (isNeedRefreshAnimation()) {
                autoRefresh(0);
            } else {
                // Loads the first page without showing the refresh indicator.
                mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
            }
        } else {
            // Any page read from the cache comes back through onCacheResponseSuccess.
            mPresenter.requestCacheData(DEFAULT_PAGE_MAX_ID, false);
        }
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    protected boolean sethasFixedSize() {
        return false;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    /**
     * Whether the first load shows the pull-to-refresh animation.
     */
    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    /**
     * Whether a tap on the empty view loads again.
     */
    protected boolean emptyViewEnableClick() {
        return true;
    }

    /**
     * The list has no rows: shows the empty view.
     */
    protected void onEmptyStateShown() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The colour (resource) behind the list's rows and its end.
     */
    protected void setLoadMorNodataTipBackground(int colorRes) {
        mRvList.setBackgroundResource(colorRes);
    }

    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    /**
     * The maxId a load more sends: by default the number of rows already shown.
     */
    protected Long getMaxId(List<T> data) {
        // For example, with 30 rows shown a load more sends maxId 30; a list paged by ids
        // overrides this.
        return (long) data.size();
    }

    public void autoRefresh(int delayed) {
        mRefreshlayout.autoRefresh(delayed);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.requestNetData(getMaxId(mListDatas), true);
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        // An empty or null cache goes to the network with the same isLoadMore; when that is turned
        // off, the empty state shows.
        if ((data == null || data.isEmpty()) && isNeedRequestNetDataWhenCacheDataNull()) {
            mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, isLoadMore);
        } else {
            showData(data, isLoadMore);
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        showData(data, isLoadMore);
        // For example, 15 rows keep load more on and 14 turn it off; a full page after a refresh
        // turns it on again.
        mRefreshlayout.setEnableLoadMore(isLoadingMoreEnable() && data != null && data.size() >= DEFAULT_PAGE_SIZE);
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        // The rows already shown are kept; the empty view shows if there are none.
        refreshData();
    }

    private void showData(List<T> data, boolean isLoadMore) {
        if (!isLoadMore) {
            // A refresh replaces the rows; a null page then leaves the list empty.
            mListDatas.clear();
        }
        if (data != null) {
            mListDatas.addAll(data);
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        // Hidden first, then shown again only when there are no rows.
        mEmptyView.setVisibility(View.GONE);
        if (mListDatas.isEmpty()) {
            onEmptyStateShown();
        }
    }

    @Override
    public void hideRefreshState(boolean isLoadMore, boolean isError) {
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
    }

    @Override
    public LayoutInflater getLocalLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }
}
