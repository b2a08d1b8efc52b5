/*
 * Receives row clicks from BaseRecyclerViewAdapter with the holder, item and position.
 */
package com.example.selfinspection.base.recyclerview;

public interface OnItemClickListener<T> {
    void onItemClick(BaseViewHolder holder, T item, int position);
}
