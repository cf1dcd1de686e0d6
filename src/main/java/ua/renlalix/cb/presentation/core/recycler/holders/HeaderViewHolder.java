package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.ViewGroup;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.databinding.ItemTextBinding;

import list.item.TextListItem;

/**
 * Header row whose text comes from a TextListItem and whose styling comes from the theme manager.
 */
public class HeaderViewHolder extends BindingViewHolder<ItemTextBinding, TextListItem> {

    private final ThemeManager viewModel;

    public HeaderViewHolder(ViewGroup parent, ThemeManager viewModel) {
        super(inflate(LayoutIds.list_item_header, parent));
        this.viewModel = viewModel;
    }

    public void bindHeader(TextListItem textListItem) {
        binding.setTm(viewModel);
        binding.text.setText(textListItem.getText());
        // Runs after the text is set, so bound theme values apply to this row at once, not on the
        // next frame.
        binding.executePendingBindings();
    }
}
