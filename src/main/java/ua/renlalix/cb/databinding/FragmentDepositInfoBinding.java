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
    public final ShadowLayout primaryShadow;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final ShadowLayout secondShadow;
    @NonNull
    public final ShadowLayout thirdShadow;
    @NonNull
    public final ShadowLayout fourthShadow;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView value1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView value2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView value3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView value4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView value5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView value6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView value7;

    @Nullable
    protected ThemeManager tm;

    protected FragmentDepositInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout primaryShadow, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, ShadowLayout secondShadow, ShadowLayout thirdShadow, ShadowLayout fourthShadow, RelativeLayout progressLayout, TextView label1, TextView value1, TextView label2, TextView value2, TextView label3, TextView value3, TextView label4, TextView value4, TextView label5, TextView value5, TextView label6, TextView value6, TextView label7, TextView value7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryShadow = primaryShadow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondShadow = secondShadow;
        this.thirdShadow = thirdShadow;
        this.fourthShadow = fourthShadow;
        this.progressLayout = progressLayout;
        this.label1 = label1;
        this.value1 = value1;
        this.label2 = label2;
        this.value2 = value2;
        this.label3 = label3;
        this.value3 = value3;
        this.label4 = label4;
        this.value4 = value4;
        this.label5 = label5;
        this.value5 = value5;
        this.label6 = label6;
        this.value6 = value6;
        this.label7 = label7;
        this.value7 = value7;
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
