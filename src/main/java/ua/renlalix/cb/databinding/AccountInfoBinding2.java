/*
 * Abstract data-binding base for an account row: it holds final references to the balance, card
 * number, icon, label, guideline and container views, and declares setters for the account view
 * model and theme manager. A concrete subclass implements both setters, and its protected fields
 * are open to that subclass.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.statements_accounts.AccountViewModel;

public abstract class AccountInfoBinding2 extends ViewDataBinding {

    public final TextView balance;

    public final TextView cardNumber;

    public final AppCompatImageView icon;

    public final TextView label;

    public final Guideline guideline;

    public final ConstraintLayout container;

    protected AccountViewModel mAccountViewModel;

    protected ThemeManager mTm;

    /**
     * The base ViewDataBinding takes the binding component, the root and the local field count;
     * each view reference is assigned once here and is final, so a binding never points at other
     * views later.
     */
    protected AccountInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, TextView cardNumber, AppCompatImageView icon, TextView label, Guideline guideline, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balance = balance;
        this.cardNumber = cardNumber;
        this.icon = icon;
        this.label = label;
        this.guideline = guideline;
        this.container = container;
    }

    public abstract void setAccountViewModel(AccountViewModel accountViewModel);

    public abstract void setTm(ThemeManager tm);
}
