// Stands in for com.zhy.adapter.recyclerview.base.ItemViewDelegate of the base-rvadapter library
// (its fork, not on any registry here): one row type of a MultiItemTypeAdapter. The fork's convert
// also receives the previous item and the item count.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    /** Layout inflated for rows of this type. */
    int getItemViewLayoutId();

    /** Whether this delegate draws the given item (the first delegate that answers true wins). */
    boolean isForViewType(T item, int position);

    /**
     * Binds one row: {@code lastT} is the item just above (null for the first row) and
     * {@code itemCounts} the number of items in the adapter.
     */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCounts);
}
