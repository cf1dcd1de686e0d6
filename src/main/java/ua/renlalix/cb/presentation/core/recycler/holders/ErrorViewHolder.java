package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.ViewGroup;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.databinding.ListItemRetryBinding;

/**
 * Row showing an error message; the binding takes the theme manager before the text.
 */
public class ErrorViewHolder extends BindingViewHolder<ListItemRetryBinding, Throwable> {

    private final ThemeManager viewModel;

    public ErrorViewHolder(ViewGroup parent, ThemeManager viewModel) {
        super(inflate(LayoutIds.list_item_error_list_widget, parent));
        this.viewModel = viewModel;
    }

    public void bindError(Throwable throwable) {
        binding.setTm(viewModel);
        // Pending bindings run first so the theme applies before the message is set.
        binding.executePendingBindings();
        // A throwable with no message leaves the text empty.
        binding.errorText.setText(throwable.getMessage());
    }
}
