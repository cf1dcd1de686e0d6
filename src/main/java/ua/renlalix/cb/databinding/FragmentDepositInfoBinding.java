package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.ShadowLayout;
import ua.renlalix.cb.R;

/**
 * Base binding for layout fragment_deposit_info; StatementsProgressBinding binds it.
 */
public abstract class FragmentDepositInfoBinding extends ViewDataBinding {
    @NonNull
    public final ShadowLayout secondShadow;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final ShadowLayout primaryShadow;
    @NonNull
    public final ShadowLayout fourthShadow;
    @NonNull
    public final ShadowLayout thirdShadow;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView value3;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView value5;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView view4;
    @NonNull
    public final TextView view3;
    @NonNull
    public final TextView view6;
    @NonNull
    public final TextView view5;
    @NonNull
    public final TextView value4;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView value1;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView view9;

    @Nullable
    protected ThemeManager tm;

    protected FragmentDepositInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout secondShadow, AppCompatButton thirdButton, AppCompatButton firstButton, AppCompatButton secondButton, ShadowLayout primaryShadow, ShadowLayout fourthShadow, ShadowLayout thirdShadow, RelativeLayout progressLayout, TextView value3, TextView label3, TextView value5, TextView label5, TextView view4, TextView view3, TextView view6, TextView view5, TextView value4, TextView label4, TextView label2, TextView value1, TextView label1, TextView view9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondShadow = secondShadow;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.primaryShadow = primaryShadow;
        this.fourthShadow = fourthShadow;
        this.thirdShadow = thirdShadow;
        this.progressLayout = progressLayout;
        this.value3 = value3;
        this.label3 = label3;
        this.value5 = value5;
        this.label5 = label5;
        this.view4 = view4;
        this.view3 = view3;
        this.view6 = view6;
        this.view5 = view5;
        this.value4 = value4;
        this.label4 = label4;
        this.label2 = label2;
        this.value1 = value1;
        this.label1 = label1;
        this.view9 = view9;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDepositInfoBinding>inflateInternal(inflater, R.layout.fragment_deposit_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDepositInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepositInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDepositInfoBinding) bind(component, view, R.layout.fragment_deposit_info);
    }

}
