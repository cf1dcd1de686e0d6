/*
 * Holds the views of a list item that shows an icon, a caption and a value, plus a ThemeManager
 * slot, and leaves the binding logic to a subclass. The inflate overloads chain down to
 * inflateInternal with list_item_wats_new, and the bind overloads end in ViewDataBinding.bind with
 * the same layout. Either route returns the subclass registered for that layout.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_wats_new; IconShadowBinding binds it.
 */
public abstract class IconShadowBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final ConstraintLayout iconLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final TextView valueText;

    /**
     * Holds a theme manager for subclasses. Nothing in this class sets or reads it, and setTm is
     * left abstract.
     */
    @Nullable
    protected ThemeManager model;

    protected IconShadowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton iconButton, ConstraintLayout iconLayout, TextView captionText, AppCompatImageView ivIcon, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconButton = iconButton;
        this.iconLayout = iconLayout;
        this.captionText = captionText;
        this.ivIcon = ivIcon;
        this.valueText = valueText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static IconShadowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers without a custom component can use
        // this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconShadowBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<IconShadowBaseBinding>inflateInternal(inflater, R.layout.list_item_wats_new, root, attachToRoot, component);
    }

    @NonNull
    public static IconShadowBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned item view has no parent; the caller must attach it itself.
        return inflate(inflater, null, false);
    }

    public static IconShadowBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IconShadowBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so binding an existing view yields the same binding
        // class as inflating one.
        return (IconShadowBaseBinding) bind(component, view, R.layout.list_item_wats_new);
    }

}
