/*
 * Click handler for BaseRecyclerViewAdapter rows. At click time it reads the holder's layout
 * position, stores it as the adapter's selectedPosition, and then passes the item to the listener
 * if one is set.
 */
package com.example.selfinspection.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerViewAdapter adapter;
    final BaseViewHolder holder;

    ItemClickListener(BaseRecyclerViewAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getLayoutPosition();
        if (pos != RecyclerView.NO_POSITION) {
            // Recorded even when no listener is set, so subclasses can read it in convert.
            adapter.selectedPosition = pos;
            if (adapter.listener != null) {
                adapter.listener.onItemClick(holder, adapter.items.get(pos), pos);
            }
        }
    }
}
