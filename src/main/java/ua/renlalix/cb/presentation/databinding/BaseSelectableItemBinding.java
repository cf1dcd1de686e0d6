/*
 * Base data binding for a selectable list row: a label, an icon, a description and a checkbox
 * inside a constraint layout. The views are kept in public final fields, and a subclass supplies
 * setTm to supply the theme manager held in viewModel.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import theme.ThemeManager;

public abstract class BaseSelectableItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final AppCompatImageView iconView;
    public final TextView descriptionText;
    public final MaterialCheckBox checkBox;

    protected ThemeManager viewModel;

    protected BaseSelectableItemBinding(Object bindingComponent,
            View root, int localFieldCount,
            ConstraintLayout rootLayout, TextView labelText,
            AppCompatImageView iconView, TextView descriptionText,
            MaterialCheckBox checkBox) {
        // The views are kept exactly as passed; no tags are cleared or listeners set here.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
        this.checkBox = checkBox;
    }

    public abstract void setTm(ThemeManager tm);
}
