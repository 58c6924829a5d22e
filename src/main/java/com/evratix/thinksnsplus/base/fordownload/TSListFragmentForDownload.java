package com.evratix.thinksnsplus.base.fordownload;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.TSListFragment;

/**
 * A list page whose first load may wait: for the subclass when autoLoadInitData is false (it calls
 * initData itself once ready), and until the page is shown when isLayzLoad.
 */
public abstract class TSListFragmentForDownload<P extends ITSListPresenter<T>, T> extends TSListFragment<P, T> {

    private boolean mCreatingView;
    private boolean mLoadWhenVisible;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Marks the span in which an initData call counts as the automatic first load.
        mCreatingView = true;
        super.onViewCreated(view, savedInstanceState);
        // Reset so that a later initData call from the subclass goes through.
        mCreatingView = false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // A drawable of 0 from setEmptView puts no picture above the text.
        mEmptyView.getTvError().setText(setEmptViewErrorMsg());
        mEmptyView.getTvError().setCompoundDrawablesWithIntrinsicBounds(0, setEmptView(), 0, 0);
    }

    @Override
    protected void initData() {
        // Only the call made during view creation is held back; later calls go on.
        if (mCreatingView && !autoLoadInitData()) {
            return;
        }
        // A held-back load is remembered and runs on the next visible hint.
        if (isLayzLoad() && !getUserVisibleHint()) {
            mLoadWhenVisible = true;
            return;
        }
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mLoadWhenVisible) {
            // Cleared before initData so each held-back load runs only once.
            mLoadWhenVisible = false;
            initData();
        }
    }

    /**
     * Loads a page from the network: the first (refresh) or the next.
     */
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        mPresenter.requestNetData(maxId, isLoadMore);
    }

    /**
     * Whether the first load runs as the view is made; otherwise the subclass calls initData.
     */
    protected boolean autoLoadInitData() {
        return true;
    }

    /**
     * Whether the first load waits until the page is shown.
     */
    protected boolean isLayzLoad() {
        return false;
    }

    protected String setEmptViewErrorMsg() {
        return getString(com.evratix.thinksnsplus.R.string.no_content);
    }

    /**
     * The empty view's picture, a drawable resource (0 for none).
     */
    protected int setEmptView() {
        return 0;
    }

    /**
     * Whether a failed load is told in the snack line while rows are shown.
     */
    protected boolean showTipNotEmptyView() {
        return true;
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        super.onResponseError(throwable, isLoadMore);
        // An empty list is left to the base class; with rows on screen the failure goes to the
        // snack line.
        if (!mListDatas.isEmpty() && showTipNotEmptyView()) {
            showSnackErrorMessage(getString(com.evratix.thinksnsplus.R.string.load_fail));
        }
    }

    public void doNothing() {
    }
}
