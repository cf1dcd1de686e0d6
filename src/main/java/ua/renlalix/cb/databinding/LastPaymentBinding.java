/*
 * Abstract binding for a last-payment row holding date, amount, title and subtitle TextViews
 * inside a root ConstraintLayout, plus two model fields, a LastPaymentViewModel and a
 * ThemeManager. It declares no setters and no inflate method, so a concrete subclass decides how
 * the models are set and how the layout is created.
 */
package ua.renlalix.cb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import theme.ThemeManager;
import ua.renlalix.cb.ui.payments_last.LastPaymentViewModel;

public abstract class LastPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Both model fields start null.
     */
    protected LastPaymentViewModel mViewModel;
    protected ThemeManager mModel;

    protected LastPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText,
                                 TextView amountText, ConstraintLayout rootLayout, TextView titleText,
                                 TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.amountText = amountText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
