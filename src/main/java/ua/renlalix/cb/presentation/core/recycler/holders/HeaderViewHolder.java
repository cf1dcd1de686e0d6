/*
 * Header row showing a TextListItem's text, with the theme applied through the binding. bindHeader
 * sets the theme manager and the text, then executes pending bindings so the binding expressions
 * apply immediately.
 */
package ua.renlalix.cb.presentation.core.recycler.holders;

import android.view.ViewGroup;

import app.res.LayoutIds;

import theme.ThemeManager;

import ua.renlalix.cb.presentation.databinding.ItemTextBinding;

import list.item.TextListItem;

public class HeaderViewHolder extends BindingViewHolder<ItemTextBinding, TextListItem> {

    private final ThemeManager themeManager;

    public HeaderViewHolder(ViewGroup parent, ThemeManager themeManager) {
        super(inflate(LayoutIds.list_item_header, parent));
        this.themeManager = themeManager;
    }

    public void bindHeader(TextListItem textListItem) {
        binding.setTm(themeManager);
        binding.text.setText(textListItem.getText());
        binding.executePendingBindings();
    }
}
