package com.example.selfinspection.base.recyclerview;

import android.view.View;

final class DataBindingItemClickListener implements View.OnClickListener {
    final BaseDataBindingAdapter adapter;
    final BaseDatabindingViewHolder holder;

    DataBindingItemClickListener(BaseDataBindingAdapter adapter, BaseDatabindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The layout position is read at click time, so it reflects moves since binding.
            int position = holder.getLayoutPosition();
            // Receives the holder, its item and its position in that order.
            adapter.listener.onItemClick(holder, adapter.items.get(position), position);
        }
    }
}
