/*
 * RecyclerView adapter whose rows are data-binding layouts. onCreateViewHolder inflates
 * getLayoutId into a binding, wraps it in a BaseDatabindingViewHolder and attaches a
 * DataBindingItemClickListener to the row root. onBindViewHolder sets each item as the binding
 * variable with id getVariableId.
 */
package com.example.selfinspection.base.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseDataBindingAdapter<T, K extends ViewDataBinding> extends RecyclerView.Adapter<BaseDatabindingViewHolder<K>> {

    protected List<T> items;
    /**
     * Package-private so DataBindingItemClickListener can read it. While it is null, clicks are
     * ignored.
     */
    OnDataBindingItemClickListener<T> listener;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseDatabindingViewHolder holder, int position) {
        holder.bind(getVariableId(), items.get(position));
    }

    protected abstract int getVariableId();

    protected abstract int getLayoutId();

    @Override
    public BaseDatabindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        K binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);

        BaseDatabindingViewHolder<K> vh = new BaseDatabindingViewHolder<>(binding);
        // Created once per holder, and it reads the holder's position at click time, so a recycled
        // row reports its current item.
        binding.getRoot().setOnClickListener(new DataBindingItemClickListener(this, vh));
        return vh;
    }
}
