/*
 * Concrete view holder carrying a data-binding object whose root is the item view. Subclasses
 * create the binding with inflate, which uses the parent's context and leaves attaching to
 * RecyclerView. bind here is empty, so subclasses either override it or, as several holders here
 * do, expose their own bind methods.
 */
package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding, M> extends RecyclerView.ViewHolder {

    public T binding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected static <T extends ViewDataBinding> T inflate(int viewId, ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewId, parent, false);
    }

    public void bind(M m) {
    }

    public T getBinding() {
        return binding;
    }
}
