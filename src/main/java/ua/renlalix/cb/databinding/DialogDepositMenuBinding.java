/*
 * Declares the abstract view holder for the deposit menu dialog: it keeps three row layouts and a
 * title text found in the layout, plus a nullable theme manager slot, and offers static inflate
 * and bind factories. Every inflate overload funnels into one call that inflates
 * R.layout.dialog_deposit_menu with a binding component, falling back to DataBindingUtil's default
 * component, and bind casts the generic binding found for a view to this type; a subclass supplies
 * setTm.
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
 * Base binding for layout dialog_deposit_menu; CardActionsBinding binds it.
 */
public abstract class DialogDepositMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rowTop;
    @NonNull
    public final android.widget.LinearLayout rowMiddle;
    @NonNull
    public final android.widget.LinearLayout rowBottom;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Held for the subclass's setTm and null until set, so any reader must handle a missing theme.
     */
    @Nullable
    protected theme.ThemeManager mTm;

    protected DialogDepositMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rowTop, android.widget.LinearLayout rowMiddle, android.widget.LinearLayout rowBottom, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowTop = rowTop;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.titleText = titleText;
    }

    /**
     * The only entry point for the theme; the subclass decides how it is stored and applied.
     */
    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id lets the library choose the concrete binding for dialog_deposit_menu; the
        // result is typed only as this base class.
        return ViewDataBinding.<DialogDepositMenuBinding>inflateInternal(inflater, R.layout.dialog_deposit_menu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDepositMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast on the generic result assumes the view was inflated from dialog_deposit_menu.
     */
    public static DialogDepositMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDepositMenuBinding) bind(component, view, R.layout.dialog_deposit_menu);
    }

}
