/*
 * Holds the seven MaterialButtons and three ConstraintLayout Groups of a payment-buttons layout,
 * together with bindable NewPaymentButtonsViewModel and ThemeManager slots. The constructor takes
 * the views in a fixed order that does not follow the names, with groupFirst passed after
 * buttonFifth and groupSecond and groupThird last, so a subclass must match that exact sequence. A
 * ConstraintLayout Group applies its visibility to every view it references.
 */
package ua.renlalix.cb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import theme.ThemeManager;
import ua.renlalix.cb.ui.payment_new.NewPaymentButtonsViewModel;

public abstract class PaymentButtonsBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonFirst;
    @NonNull
    public final MaterialButton buttonSecond;
    @NonNull
    public final MaterialButton buttonThird;
    @NonNull
    public final MaterialButton buttonFourth;
    @NonNull
    public final MaterialButton buttonFifth;
    @NonNull
    public final Group groupFirst;
    @NonNull
    public final MaterialButton buttonSixth;
    @NonNull
    public final MaterialButton buttonSeventh;
    @NonNull
    public final Group groupSecond;
    @NonNull
    public final Group groupThird;
    /**
     * Neither bindable field has a setter declared here; a subclass must provide one to change
     * them, and both are null until then.
     */
    @Bindable
    protected NewPaymentButtonsViewModel mViewModel;
    @Bindable
    protected ThemeManager mTm;

    protected PaymentButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonFirst, MaterialButton buttonSecond, MaterialButton buttonThird,
            MaterialButton buttonFourth, MaterialButton buttonFifth, Group groupFirst,
            MaterialButton buttonSixth, MaterialButton buttonSeventh, Group groupSecond,
            Group groupThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.buttonFourth = buttonFourth;
        this.buttonFifth = buttonFifth;
        this.groupFirst = groupFirst;
        this.buttonSixth = buttonSixth;
        this.buttonSeventh = buttonSeventh;
        this.groupSecond = groupSecond;
        this.groupThird = groupThird;
    }
}
