/*
 * Holds the views of the list_item_exchange_rate_nbu layout and declares one binding variable, the
 * theme manager, which a concrete subclass accepts through setTm. Every inflate and bind overload
 * passes that layout id to ViewDataBinding, defaulting the binding component from DataBindingUtil.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_exchange_rate_nbu; CountryFlagBinding binds it.
 */
public abstract class IconTextItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView flagIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Starts null, and this class has no getter, so only subclasses read it.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    /**
     * iconStart and flagIv share a type, as do titleText and subtitleText, so swapped arguments
     * still compile and bind the wrong views.
     */
    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconStart, androidx.appcompat.widget.AppCompatImageView flagIv, androidx.constraintlayout.widget.ConstraintLayout containerLayout, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStart = iconStart;
        this.flagIv = flagIv;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id here, not the class name, decides which XML is inflated.
        return ViewDataBinding.<IconTextItemBinding>inflateInternal(inflater, R.layout.list_item_exchange_rate_nbu, root, attachToRoot, component);
    }

    @NonNull
    public static IconTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, as an item view would be before it is added to a list.
        return inflate(inflater, null, false);
    }

    public static IconTextItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static IconTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_exchange_rate_nbu.
        return (IconTextItemBinding) bind(component, view, R.layout.list_item_exchange_rate_nbu);
    }

}
