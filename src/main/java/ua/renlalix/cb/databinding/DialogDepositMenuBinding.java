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
    public final android.widget.LinearLayout btnOpen;
    @NonNull
    public final android.widget.LinearLayout btnRefill;
    @NonNull
    public final android.widget.LinearLayout btnWithDraw;
    @NonNull
    public final android.widget.TextView titleText;

    @Nullable
    protected theme.ThemeManager mTm;

    protected DialogDepositMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout btnOpen, android.widget.LinearLayout btnRefill, android.widget.LinearLayout btnWithDraw, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpen = btnOpen;
        this.btnRefill = btnRefill;
        this.btnWithDraw = btnWithDraw;
        this.titleText = titleText;
    }

    public abstract void setTm(@Nullable theme.ThemeManager tm);

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogDepositMenuBinding>inflateInternal(inflater, R.layout.dialog_deposit_menu, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDepositMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDepositMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDepositMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDepositMenuBinding) bind(component, view, R.layout.dialog_deposit_menu);
    }

}
