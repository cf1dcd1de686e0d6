/*
 * Holds the view references of one bank row, so that the code filling the requisites list can
 * write each value and show or hide whole sections without looking views up again. A subclass
 * built from the inflated layout passes the views to the constructor and implements setTm, which
 * carries the theme into the row.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;

/**
 * Layout list_item_requisite_bank (one correspondent bank) as the requisites list binds it: the
 * seven values in the order RequisitesTextBuilder writes them, the divider text shown above a bank
 * that follows another bank, and the groups of the intermediate-bank rows. IntermediateBankBinding
 * (with its labels) extends it; its own intermediateBankText field is the divider text (topView).
 */
public abstract class RequisiteBankItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountNumberText;
    @NonNull
    public final TextView swiftAccountNumberText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView accountNumberInIntermediateBankText;
    @NonNull
    public final TextView intermediateBankText;
    @NonNull
    public final TextView swiftAccountNumberInIntermediateBankText;
    @NonNull
    public final TextView intermediateBankAccountNumberText;
    /**
     * topView is typed as a plain View, so only View members such as visibility can be used on it
     * without a cast.
     */
    @NonNull
    public final View topView;
    /**
     * Each Group sets the visibility of every view it references, so one setVisibility call shows
     * or hides a whole set of rows.
     */
    @NonNull
    public final Group immediateBankInfoView;
    @NonNull
    public final Group immediateBankAccountView;

    /**
     * The fields are final and set only here, so a binding keeps the same view objects for its
     * whole life; _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected RequisiteBankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountNumberText, TextView swiftAccountNumberText, TextView addressText,
            TextView accountNumberInIntermediateBankText, TextView intermediateBankText,
            TextView swiftAccountNumberInIntermediateBankText, TextView intermediateBankAccountNumberText,
            View topView, Group immediateBankInfoView, Group immediateBankAccountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberText = accountNumberText;
        this.swiftAccountNumberText = swiftAccountNumberText;
        this.addressText = addressText;
        this.accountNumberInIntermediateBankText = accountNumberInIntermediateBankText;
        this.intermediateBankText = intermediateBankText;
        this.swiftAccountNumberInIntermediateBankText = swiftAccountNumberInIntermediateBankText;
        this.intermediateBankAccountNumberText = intermediateBankAccountNumberText;
        this.topView = topView;
        this.immediateBankInfoView = immediateBankInfoView;
        this.immediateBankAccountView = immediateBankAccountView;
    }

    /**
     * This class declares no theme field, so the subclass both keeps the ThemeManager and applies
     * it.
     */
    public abstract void setTm(@Nullable ThemeManager tm);
}
