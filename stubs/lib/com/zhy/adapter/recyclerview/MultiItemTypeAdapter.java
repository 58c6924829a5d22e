// Stands in for com.zhy.adapter.recyclerview.MultiItemTypeAdapter of the base-rvadapter library
// (its fork, not on any registry here): a RecyclerView adapter over a list whose rows are drawn by
// the first registered ItemViewDelegate that claims each item, with item click and long-click
// callbacks.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    /** The view type of a row is its delegate's index in this list. */
    private final List<ItemViewDelegate<T>> mItemViewDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mItemViewDelegates.add(delegate);
        return this;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mItemViewDelegates.size(); i++) {
            if (mItemViewDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = mContext != null ? mContext : parent.getContext();
        int layoutId = mItemViewDelegates.get(viewType).getItemViewLayoutId();
        View itemView;
        // Unlike the library, a layout that fails to inflate into the parent is inflated again
        // inside a new FrameLayout.
        try {
            itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        } catch (InflateException merge) {
            // a <merge> layout: its views go into a frame of their own
            itemView = new FrameLayout(context);
            LayoutInflater.from(context).inflate(layoutId, (ViewGroup) itemView, true);
        }
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder, position);
            }
        });
        itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                return mOnItemClickListener.onItemLongClick(v, holder, position);
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T lastT = position > 0 ? mDatas.get(position - 1) : null;
        mItemViewDelegates.get(holder.getItemViewType())
                .convert(holder, mDatas.get(position), lastT, position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Row clicks and long clicks are reported with the holder's adapter position, i.e. the position
     * in the adapter the RecyclerView holds (a HeaderAndFooterWrapper's, headers included, when
     * wrapped).
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
