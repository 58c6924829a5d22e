package com.evratix.thinksnsplus.widget.flowtag;

import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * The tags of an ExpandFlowLayout: a view per item, the positions checked from the start, and the
 * calls made when a tag is checked or unchecked.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final HashSet<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        // One listener; a second call replaces the first.
        mOnDataChangedListener = listener;
    }

    /**
     * Checks these positions instead, and rebuilds the tags.
     */
    public void setSelectedList(int... positions) {
        // Replaces rather than adds: no positions clears all, and duplicates collapse in the set.
        mCheckedPosList.clear();
        for (int position : positions) {
            mCheckedPosList.add(position);
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    HashSet<Integer> getPreCheckedList() {
        // The live set, not a copy: changes made through it show here.
        return mCheckedPosList;
    }

    public int getCount() {
        // Null data counts as no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(ExpandFlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Whether the tag of this item starts checked.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
