/*
 * Abstract view holder wrapping a data-binding object whose root view becomes the holder's item
 * view. inflate creates the binding from a layout id using the parent's context and does not
 * attach it, leaving that to RecyclerView. bind forwards to the overridable onBind hook, which
 * does nothing by default.
 */
package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBindingViewHolder<B extends ViewDataBinding, M> extends RecyclerView.ViewHolder {

    public B binding;

    public BaseBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    protected static <B extends ViewDataBinding> B inflate(int viewId, ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewId, parent, false);
    }

    public void bind(M m) {
        onBind(m);
    }

    protected void onBind(M m) {
    }

    public B getBinding() {
        return binding;
    }
}
