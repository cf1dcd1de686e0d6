/*
 * Row showing an error's message: bindError sets the theme manager on the binding, flushes pending
 * bindings at once, then writes throwable.getMessage() into the error text.
 */
package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.ViewGroup;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;

public class ErrorViewHolder extends BindingViewHolder<ListItemRetryBinding, Throwable> {

    private final ThemeManager themeManager;

    public ErrorViewHolder(ViewGroup parent, ThemeManager themeManager) {
        super(inflate(LayoutIds.list_item_error_list_widget, parent));
        this.themeManager = themeManager;
    }

    public void bindError(Throwable throwable) {
        binding.setTm(themeManager);
        binding.executePendingBindings();
        binding.errorText.setText(throwable.getMessage());
    }
}
