/*
 * Click handler for data-binding rows. It looks up the clicked item in the adapter's list by the
 * holder's current layout position and passes it to the adapter's listener.
 */
package com.example.selfinspection.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class DataBindingItemClickListener implements View.OnClickListener {
    final BaseDataBindingAdapter adapter;
    final BaseDatabindingViewHolder holder;

    DataBindingItemClickListener(BaseDataBindingAdapter adapter, BaseDatabindingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        // NO_POSITION happens while a holder is being removed or laid out. Such clicks are
        // dropped, as are clicks when no listener is set.
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            adapter.listener.onItemClick(holder, adapter.items.get(position), position);
        }
    }
}
