/*
 * Declares the abstract binding for the deposit info layout: it holds four shadow containers, the
 * refill, partial-withdraw and close buttons, a progress container, and label and value texts for
 * period, days left, account, interest account, frequency type, payment frequency and accrued
 * interest. A theme manager is the only variable, stored by a subclass through setTm. The static
 * inflate and bind factories resolve R.layout.fragment_deposit_info and fall back to
 * DataBindingUtil's default component.
 */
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
    public final AppCompatButton refillButton;
    @NonNull
    public final AppCompatButton partWithdrawButton;
    @NonNull
    public final AppCompatButton closeButton;
    @NonNull
    public final ShadowLayout secondShadow;
    @NonNull
    public final ShadowLayout thirdShadow;
    @NonNull
    public final ShadowLayout fourthShadow;
    @NonNull
    public final RelativeLayout progress;
    /**
     * The label fields are numbered 1, 3, 4, 5, 6 and 7, with daysLeftTitle in the second
     * position; each label sits just before a value field in the constructor order.
     */
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView period;
    @NonNull
    public final TextView daysLeftTitle;
    @NonNull
    public final TextView daysLeft;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView account;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView percentAccount;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView frequencyType;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView paymentFrequency;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView accruedInterest;

    /**
     * Stored by the subclass's setTm; it is nullable, so readers must handle a missing theme.
     */
    @Nullable
    protected ThemeManager tm;

    /**
     * Twenty-two views arrive in a fixed order and each is copied once into the final field of the
     * same name; many share TextView, so a misordered argument compiles and binds the wrong view.
     */
    protected FragmentDepositInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout primaryShadow, AppCompatButton refillButton, AppCompatButton partWithdrawButton, AppCompatButton closeButton, ShadowLayout secondShadow, ShadowLayout thirdShadow, ShadowLayout fourthShadow, RelativeLayout progress, TextView label1, TextView period, TextView daysLeftTitle, TextView daysLeft, TextView label3, TextView account, TextView label4, TextView percentAccount, TextView label5, TextView frequencyType, TextView label6, TextView paymentFrequency, TextView label7, TextView accruedInterest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryShadow = primaryShadow;
        this.refillButton = refillButton;
        this.partWithdrawButton = partWithdrawButton;
        this.closeButton = closeButton;
        this.secondShadow = secondShadow;
        this.thirdShadow = thirdShadow;
        this.fourthShadow = fourthShadow;
        this.progress = progress;
        this.label1 = label1;
        this.period = period;
        this.daysLeftTitle = daysLeftTitle;
        this.daysLeft = daysLeft;
        this.label3 = label3;
        this.account = account;
        this.label4 = label4;
        this.percentAccount = percentAccount;
        this.label5 = label5;
        this.frequencyType = frequencyType;
        this.label6 = label6;
        this.paymentFrequency = paymentFrequency;
        this.label7 = label7;
        this.accruedInterest = accruedInterest;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // All inflate overloads end here with the layout id that selects the concrete binding.
        return ViewDataBinding.<FragmentDepositInfoBinding>inflateInternal(inflater, R.layout.fragment_deposit_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view is inflated detached.
        return inflate(inflater, null, false);
    }

    public static FragmentDepositInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_deposit_info.
     */
    public static FragmentDepositInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDepositInfoBinding) bind(component, view, R.layout.fragment_deposit_info);
    }

}
