// Stands in for com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper of the base-rvadapter
// library (its fork, not on any registry here): wraps an adapter and shows header views above its
// rows and footer views below them; the wrapped adapter's change notices are passed on, shifted by
// the header count.
package com.zhy.adapter.recyclerview.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<Integer> mHeaderTypes = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private final List<Integer> mFootTypes = new ArrayList<>();
    /** Each added view gets a view type of its own, kept when other views are removed. */
    private int mNextType;

    @SuppressWarnings("unchecked")
    public HeaderAndFooterWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mInnerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
        // The library's wrapper does not listen to its inner adapter; here each notice is passed
        // on with positions moved down by the header count.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + getHeadersCount() + i, toPosition + getHeadersCount() + i);
                }
            }
        });
    }

    /** Adds a header below those already added; call notifyDataSetChanged to show it. */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Headers and footers draw on one counter, unlike the library's per-list size. Adding one
        // header and then one footer gives types 100000 and 200001.
        mHeaderTypes.add(BASE_ITEM_TYPE_HEADER + mNextType++);
    }

    /** Removes a header added before and redraws the list; a view that is no header is ignored. */
    public void removeHeaderView(View view) {
        int index = mHeaderViews.indexOf(view);
        if (index >= 0) {
            mHeaderViews.remove(index);
            mHeaderTypes.remove(index);
            notifyDataSetChanged();
        }
    }

    /** Adds a footer below those already added; call notifyDataSetChanged to show it. */
    public void addFootView(View view) {
        mFootViews.add(view);
        mFootTypes.add(BASE_ITEM_TYPE_FOOTER + mNextType++);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterPosition(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return mHeaderTypes.get(position);
        }
        if (isFooterPosition(position)) {
            return mFootTypes.get(position - getHeadersCount() - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int header = mHeaderTypes.indexOf(viewType);
        if (header >= 0) {
            return new ViewHolder(mHeaderViews.get(header));
        }
        int footer = mFootTypes.indexOf(viewType);
        if (footer >= 0) {
            return new ViewHolder(mFootViews.get(footer));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + mFootViews.size();
    }

    /** In a grid, header and footer rows take the whole width; other rows keep their span size. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
            if (innerLookup instanceof FullWidthLookup) {
                // attached again: wrap the original lookup, not ours
                innerLookup = ((FullWidthLookup) innerLookup).mInner;
            }
            gridLayoutManager.setSpanSizeLookup(new FullWidthLookup(gridLayoutManager, innerLookup));
        }
    }

    private class FullWidthLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mLayoutManager;
        private final GridLayoutManager.SpanSizeLookup mInner;

        FullWidthLookup(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup inner) {
            mLayoutManager = layoutManager;
            mInner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            if (isHeaderPosition(position) || isFooterPosition(position)) {
                return mLayoutManager.getSpanCount();
            }
            return mInner != null ? mInner.getSpanSize(position - getHeadersCount()) : 1;
        }
    }
}
