/*
 * Holds one row's binding and sets a single variable on it each time the row is bound.
 */
package com.example.selfinspection.base.recyclerview;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseDatabindingViewHolder <T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;

    public BaseDatabindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(int bindingVariableId, Object value) {
        // The flush that follows applies the new value now instead of on the next frame, so a
        // recycled row doesn't briefly show its old item.
        binding.setVariable(bindingVariableId, value);
        // 用于UI即时绑定
        binding.executePendingBindings();
    }
}
