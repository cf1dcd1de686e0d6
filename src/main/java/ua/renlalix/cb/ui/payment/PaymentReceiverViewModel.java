/*
 * Presents the recipient part of a payment details screen from a Payment: account or card, bank
 * code and name, tax code, passport data, budget-structure fields and comments. Comments come from
 * an optional PaymentComments; the two-argument constructor leaves it null, and the model then
 * reports no comments. setPayment only swaps the payment, since no other field is derived from it.
 */
package ua.renlalix.cb.ui.payment;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.util2.CardUtils;
import app.util2.StringUtils;

import app.util2.CardNumberUtils;

import app.payment.model.PaymentInternalType;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.ui.core.models.DetailsBottomViewModel;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentSource;

import app.settings3.PaymentComments;

public class PaymentReceiverViewModel implements DetailsBottomViewModel {

    private Payment payment;
    private final ResourceProvider resourceProvider;
    /**
     * Null when the two-argument constructor is used; getComments and hasComments check for that.
     */
    private PaymentComments commentsIntercator;

    public PaymentReceiverViewModel(ResourceProvider resourceProvider, Payment payment, PaymentComments commentsIntercator) {
        this.resourceProvider = resourceProvider;
        this.payment = payment;
        this.commentsIntercator = commentsIntercator;
    }

    public PaymentReceiverViewModel(ResourceProvider resourceProvider, Payment payment) {
        this.resourceProvider = resourceProvider;
        this.payment = payment;
    }

    @Override
    public String getAccountNumber() {
        String accountNumber = payment.getRecipient_account();
        String card = payment.getRecipient_card();
        // With no account, the card is shown instead: formatted with space separators when
        // CardUtils recognises it, otherwise returned raw, which can be null.
        if (StringUtils.isNullOrEmpty(accountNumber)) {
            if (CardUtils.isCard(card)) {
                return CardUtils.formatCard(card,' ');
            }
            return card;
        }
        // A non-empty account in card-number format is formatted as a card.
        if (CardNumberUtils.isCardNumberFormat(accountNumber)) {
            return CardNumberUtils.formatCardNumber(accountNumber);
        }
        return accountNumber;
    }

    @Override
    public String getBankMFO() {
        String mfo;
        // No bank code is returned for a card-format account; the value is null in that case.
        if (CardNumberUtils.isCardNumberFormat(payment.getRecipient_account())) {
            mfo = null;
        } else {
            mfo = payment.getRecipient_ifi();
        }
        return mfo;
    }

    @Override
    public String getBankName() {
        return payment.getRecipient_ifi_text();
    }

    @Override
    public List<Comment> getComments() {
        if (commentsIntercator != null) {
            return commentsIntercator.getComments(payment);
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public String getEDROPU() {
        return payment.getRecipient_nceo();
    }

    @Override
    public String getHeader() {
        return resourceProvider.getString(R.string.receiver);
    }

    @Override
    public String getName() {
        String name;
        if (payment.getRecipient_naming() != null) {
            name = payment.getRecipient_naming();
        } else {
            name = payment.getPayment_naming();
        }
        return name;
    }

    @Override
    public String getPassport() {
        // Series and number are shown together only when both are non-empty, e.g. "AB 123456".
        // Otherwise the ID-document number is used, or null when that is empty too, unlike the
        // payer side's "-".
        if (TextUtils.isEmpty(payment.getRecipient_document_number()) || TextUtils.isEmpty(payment.getRecipient_document_series())) {
            return !TextUtils.isEmpty(payment.getRecipient_document_id_number()) ? payment.getRecipient_document_id_number() : null;
        } else {
            return String.format("%s %s", payment.getRecipient_document_series(), payment.getRecipient_document_number());
        }
    }

    @Override
    public String getStructCategory() {
        return payment.getStructCategory();
    }

    @Override
    public String getStructCode() {
        return payment.getStructCode();
    }

    @Override
    public String getStructType() {
        return payment.getStructType();
    }

    @Override
    public boolean hasComments() {
        if (commentsIntercator != null) {
            return commentsIntercator.hasComments(payment);
        } else {
            return false;
        }
    }

    @Override
    public boolean isBudget() {
        // Budget status comes either from the payment source or from the internal type being
        // BUDGET or BUDGET_STRUCT.
        return PaymentSource.isBudget(payment.getSource()) || payment.getInternalType() == PaymentInternalType.BUDGET || payment.getInternalType() == PaymentInternalType.BUDGET_STRUCT;
    }

    @Override
    public boolean isUseIdPassport() {
        // Only a null check: an empty ID number counts as present here, while getPassport treats
        // it as missing.
        return payment.getRecipient_document_id_number() != null;
    }

    @Override
    public boolean isUsePassport() {
        // True only when the recipient tax code equals the ten-zero string exactly; null gives
        // false.
        return "0000000000".equals(payment.getRecipient_nceo());
    }

    /**
     * Nothing derived needs refreshing, unlike PaymentPayerViewModel.setPayment.
     */
    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
