/*
 * Abstract data binding for the list_item_card_payment layout. It holds a ConstraintLayout and
 * nine TextViews from the layout, plus thirteen alias fields that reuse those same view objects
 * under the names the list and the search use. A ThemeManager and a CardPaymentOperationEntity
 * arrive through abstract setters, and setItem is a second name for setCardPaymentOperation. The
 * static inflate and bind helpers pass this layout id to ViewDataBinding and cast the result.
 */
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
    /**
     * This field holds the row's ConstraintLayout, not a TextView, despite its name.
     */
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

    /**
     * The names the card payment list uses: the operation date, the write-off card (number and
     * name), the enrolment account (number and name), the details and the state; and the names the
     * search highlights.
     */
    @NonNull
    public final TextView operationText;

    @NonNull
    public final TextView writeOffNumberText;

    @NonNull
    public final TextView writeOffNameText;

    @NonNull
    public final TextView enrollmentNumberText;

    @NonNull
    public final TextView enrollmentNameText;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final TextView recipientAccount;

    @NonNull
    public final TextView purpose;

    @NonNull
    public final TextView payeeName;

    @NonNull
    public final TextView documentNumber;

    @NonNull
    public final TextView clientName;

    /**
     * Starts null; it is held here for the subclass that implements setTm.
     */
    @Nullable
    protected ThemeManager mTm;
    /**
     * Starts null and is filled through setCardPaymentOperation or setItem.
     */
    @Nullable
    protected CardPaymentOperationEntity mCardPaymentOperation;

    /**
     * The parameters follow layout order. Apart from titleText, all are TextViews, so a swap still
     * compiles but binds the wrong view.
     */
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
        // The list aliases point at the positional views. The operation text is the date view, the
        // write-off number is the card number view, the write-off name is the amount view, the
        // enrolment number is the value view, the enrolment name is the recipient view, the
        // details are the comment view and the state is tvStatus. feeText gets no alias.
        this.operationText = dateText;
        this.writeOffNumberText = cardNumberText;
        this.writeOffNameText = amountText;
        this.enrollmentNumberText = valueText;
        this.enrollmentNameText = recipientText;
        this.detailsText = commentText;
        this.stateText = tvStatus;
        // Each search alias shares a view with a list alias: cardNumber with writeOffNumberText,
        // recipientAccount with enrollmentNumberText, purpose with detailsText, payeeName with
        // enrollmentNameText and clientName with writeOffNameText. Highlighting through one
        // therefore changes the text shown under the other.
        this.cardNumber = cardNumberText;
        this.recipientAccount = valueText;
        this.purpose = commentText;
        this.payeeName = recipientText;
        this.documentNumber = labelText;
        this.clientName = amountText;
    }

    public abstract void setTm(@Nullable ThemeManager tm);

    public abstract void setCardPaymentOperation(@Nullable CardPaymentOperationEntity cardPaymentOperation);

    /**
     * The name the card payment view holder uses for setCardPaymentOperation.
     */
    public void setItem(@Nullable CardPaymentOperationEntity item) {
        // Calls straight through, so whatever the subclass does in setCardPaymentOperation also
        // happens here.
        setCardPaymentOperation(item);
    }

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so this overload behaves like the four-argument one
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Per LayoutInflater, when attachToRoot is false the root only supplies layout parameters
        // and the view is not added to it.
        return ViewDataBinding.<CardPaymentOperationBinding>inflateInternal(inflater, R.layout.list_item_card_payment, root, attachToRoot, component);
    }

    @NonNull
    public static CardPaymentOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view comes back detached.
        return inflate(inflater, null, false);
    }

    public static CardPaymentOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardPaymentOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // type.
        return (CardPaymentOperationBinding) bind(component, view, R.layout.list_item_card_payment);
    }

}
