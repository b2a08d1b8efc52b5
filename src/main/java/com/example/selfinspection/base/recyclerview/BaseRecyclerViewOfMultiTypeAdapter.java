/*
 * Adapter for lists that mix several row layouts. Each item reports its view type through
 * ViewTypeProvider. onCreateViewHolder finds that type's layout in layoutIds and inflates a plain
 * BaseViewHolder. Binding is left to convert, and no click listener is attached.
 */
package com.example.selfinspection.base.recyclerview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewOfMultiTypeAdapter<T extends ViewTypeProvider> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> items;

    private Context context;

    /**
     * Subclasses put each view type's layout here.
     */
    protected SparseIntArray layoutIds = new SparseIntArray();

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        convert(viewHolder, items.get(position));
    }

    public abstract void convert(BaseViewHolder viewHolder, T item);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item returning 2 makes onCreateViewHolder receive viewType 2 and inflate
        // layoutIds.get(2).
        return items.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();

        // For a type missing from layoutIds, SparseIntArray.get returns 0, which isn't a layout
        // id. Every type an item can return must therefore be put in layoutIds first.
        return BaseViewHolder.create(context, viewGroup, layoutIds.get(viewType));
    }
}
