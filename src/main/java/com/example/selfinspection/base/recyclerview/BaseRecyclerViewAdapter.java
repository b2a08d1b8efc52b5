/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates getLayoutId into a
 * BaseViewHolder whose item view gets an ItemClickListener, and onBindViewHolder passes each item
 * to the subclass's convert. The list is held by reference and replaced through setItems, which
 * rebinds every row. Each click records selectedPosition and then calls the listener registered
 * with setOnItemClickListener.
 */
package com.example.selfinspection.base.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> items;
    /**
     * Written by ItemClickListener on each click before the listener runs. It starts at 0, and
     * nothing here redraws rows when it changes.
     */
    protected int selectedPosition;
    protected Context context;
    /**
     * Package-private so ItemClickListener can read it.
     */
    OnItemClickListener<T> listener;
    /**
     * Assigned in onCreateViewHolder; inflateView relies on it, so inflateView only works after
     * that point.
     */
    private LayoutInflater inflater;

    public BaseRecyclerViewAdapter(List<T> items) {
        this.items = items;
    }

    // 简化ViewHolder创建
    private BaseViewHolder createItemViewHolder(ViewGroup parent, int layoutId) {
        View view = inflateView(layoutId, parent);
        return wrapViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(@Nullable List<T> items) {
        this.items = items;
        // Rebinds every row without item animations. A null list shows as empty.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time, so convert can use context once the first holder has
        // been created.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        return createItemViewHolder(parent, getLayoutId());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, items.get(position));
    }

    protected abstract int getLayoutId();


    protected abstract void convert(BaseViewHolder holder, T item);

    private View inflateView(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    private BaseViewHolder wrapViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.getItemView().setOnClickListener(new ItemClickListener(this, holder));
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
