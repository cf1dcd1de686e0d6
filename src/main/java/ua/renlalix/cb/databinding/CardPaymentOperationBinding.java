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
    public final ConstraintLayout titleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView recipientText;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final TextView commentText;

    @Nullable
    protected ThemeManager mTm;
    @Nullable
    protected CardPaymentOperationEntity mCardPaymentOperation;

    protected CardPaymentOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout titleText, TextView labelText, TextView valueText, TextView amountText, TextView feeText, TextView dateText, TextView tvStatus, TextView recipientText, TextView cardNumberText, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.feeText = feeText;
        this.dateText = dateText;
        this.tvStatus = tvStatus;
        this.recipientText = recipientText;
        this.cardNumberText = cardNumberText;
        this.commentText = commentText;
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
