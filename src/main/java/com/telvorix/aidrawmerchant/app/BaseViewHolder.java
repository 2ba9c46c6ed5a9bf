package com.telvorix.aidrawmerchant.app;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A ViewHolder whose item view is the binding's root; the binding stays reachable for binding data.
 */
public class BaseViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BaseViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
