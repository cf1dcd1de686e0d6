/*
 * Declares two text views and a theme slot for a two-line list item. Its static factories inflate
 * or bind list_item_el_reporting_select_type and return the binding generated for that layout,
 * cast to this type.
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
 * Base binding for layout list_item_el_reporting_select_type; CardBindingImpl binds it.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;

    /**
     * Null until setTm stores a theme manager; only the concrete binding assigns it.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id selects the generated binding; with a null root and attachToRoot false,
        // the view comes back detached.
        return ViewDataBinding.<TextPairBinding>inflateInternal(inflater, R.layout.list_item_el_reporting_select_type, root, attachToRoot, component);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that attach the root view themselves.
        return inflate(inflater, null, false);
    }

    public static TextPairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextPairBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of list_item_el_reporting_select_type.
        return (TextPairBinding) bind(component, view, R.layout.list_item_el_reporting_select_type);
    }

}
