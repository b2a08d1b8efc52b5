/*
 * Receives row clicks from BaseDataBindingAdapter with the holder, item and position.
 */
package com.example.selfinspection.base.recyclerview;

public interface OnDataBindingItemClickListener<T> {
    void onItemClick(BaseDatabindingViewHolder holder, T item, int position);
}
