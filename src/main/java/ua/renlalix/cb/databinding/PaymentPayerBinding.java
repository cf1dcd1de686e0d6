/*
 * Abstract binding for a payer layout. It keeps final references to its eleven views: two barriers
 * and a guideline that only position other views, a CustomCheckBox, text views and an icon. It
 * also holds the theme and two view models, a PaymentPayerViewModel and a PaymentsViewModel, which
 * a subclass stores through three abstract setters. Each setter is separate, so one view model can
 * be set while the other is still null.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.presentation.views.CustomCheckBox;
import ua.renlalix.cb.ui.payment.PaymentPayerViewModel;
import ua.renlalix.cb.ui.payments.PaymentsViewModel;

public abstract class PaymentPayerBinding extends ViewDataBinding {
    public final Barrier startBarrier;
    public final Barrier endBarrier;
    public final CustomCheckBox saveCheckBox;
    public final TextView nameText;
    public final Guideline guideline;
    public final ConstraintLayout contentLayout;
    public final TextView phoneText;
    public final TextView emailText;
    public final AppCompatTextView titleText;
    public final TextView valueText;
    public final AppCompatImageView iconView;

    /**
     * Null until a subclass assigns it through setTm.
     */
    protected ThemeManager mTheme;

    /**
     * Held separately from mPaymentsViewModel and set through its own setter.
     */
    protected PaymentPayerViewModel mPayerViewModel;

    protected PaymentsViewModel mPaymentsViewModel;

    /**
     * Arguments are positional and must follow the field order. Several share the TextView type,
     * so swapping them would not be caught by the compiler.
     */
    protected PaymentPayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Barrier startBarrier, Barrier endBarrier, CustomCheckBox saveCheckBox, TextView nameText,
                                  Guideline guideline, ConstraintLayout contentLayout, TextView phoneText, TextView emailText,
                                  AppCompatTextView titleText, TextView valueText, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.saveCheckBox = saveCheckBox;
        this.nameText = nameText;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.iconView = iconView;
    }

    public abstract void setTm(ThemeManager theme);

    public abstract void setPayerViewModel(PaymentPayerViewModel payerViewModel);

    public abstract void setPaymentsViewModel(PaymentsViewModel paymentsViewModel);
}
