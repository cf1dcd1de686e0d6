/*
 * Abstract binding for one payment history list row with four views and a theme manager variable.
 * Static helpers inflate R.layout.list_item_payment_history and cast the result to this type, so
 * the row can be created once per holder.
 */
package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.core.views.VectorCompatTextView;

public abstract class ListItemPaymentHistoryBinding extends ViewDataBinding {

    /**
     * The only VectorCompatTextView in the row; the other text fields are plain TextView.
     */
    public final VectorCompatTextView balanceText;

    public final TextView dateText;

    public final ConstraintLayout rootLayout;

    public final TextView amountText;

    /**
     * Theme variable; null until setTm runs.
     */
    protected ThemeManager tm;


    protected ListItemPaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, VectorCompatTextView balanceText, TextView dateText, ConstraintLayout rootLayout, TextView amountText) {
        // The local field count goes to ViewDataBinding; the four views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.rootLayout = rootLayout;
        this.amountText = amountText;
    }

    public abstract void setTm(ThemeManager tm);

    public static ListItemPaymentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component for the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemPaymentHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout does not produce this binding
        // type.
        return (ListItemPaymentHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_payment_history, root, attachToRoot, component);
    }
}
