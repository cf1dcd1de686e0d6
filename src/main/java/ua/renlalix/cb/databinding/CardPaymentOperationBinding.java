package ua.renlalix.cb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import theme.ThemeManager;
import ua.renlalix.cb.core.entity.CardPaymentOperationEntity;
import ua.renlalix.cb.R;

/**
 * Base binding for layout list_item_card_payment; CardPaymentOperationBindingImpl binds it.
 */
public abstract class CardPaymentOperationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout view0;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final TextView recipientText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;

    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected CardPaymentOperationEntity mCardPaymentOperation;

    protected CardPaymentOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout view0, TextView cardNumberText, TextView recipientText, TextView amountText, TextView dateText, TextView feeText, TextView tvStatus, TextView titleText, TextView valueText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view0 = view0;
        this.cardNumberText = cardNumberText;
        this.recipientText = recipientText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.feeText = feeText;
        this.tvStatus = tvStatus;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    public abstract void setCardPaymentOperation(@Nullable CardPaymentOperationEntity cardPaymentOperation);

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<CardPaymentOperationBinding>inflateInternal(inflater, R.layout.list_item_card_payment, root, attachToRoot, component);
    }

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardPaymentOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardPaymentOperationBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardPaymentOperationBinding) bind(component, view, R.layout.list_item_card_payment);
    }

}
