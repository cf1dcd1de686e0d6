/*
 * Declares the binding for a dialog made of a title, a list and a select button, all exposed as
 * final fields, with one theme variable that the implementing subclass applies. The two static
 * inflate methods turn the dialog_order_field_select layout into an instance of this type; the
 * short form delegates to the long one with the default binding component.
 */
package ua.renlalix.cb.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import theme.ThemeManager;

public abstract class DialogOrderFieldSelectBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton selectButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView title;
    protected ThemeManager mTm;

    protected DialogOrderFieldSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton selectButton
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectButton = selectButton;
        this.list = list;
        this.title = title;
    }
    /**
     * Stores the theme for the implementing subclass; null is accepted.
     */
    public abstract void setTm(@Nullable ThemeManager Tm);

    @NonNull
    public static DialogOrderFieldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered through DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogOrderFieldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_order_field_select and casts the result, so the cast holds only if that
        // layout yields a binding of this type; with attachToRoot true the new view is also added
        // to root.
        return (DialogOrderFieldSelectBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_order_field_select, root, attachToRoot, bindingComponent);
    }

}
