/*
 * Formats one Payment for display as a last-payment or template entry: a header, a
 * semicolon-joined recipient summary, the destination text and the amount with its currency. The
 * payment comes in through setPayment and must be set before any getter is called, because every
 * getter reads it without a null check.
 */
package ua.renlalix.cb.ui.payments_last;

import android.content.Context;
import android.text.TextUtils;

import app.core.AmountFormatter;

import java.math.BigDecimal;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.Template;

public class LastPaymentViewModel {

    private final Context context;
    /**
     * Replaced on each setPayment call, so one view model can be reused for successive payments.
     */
    private Payment payment;

    public LastPaymentViewModel(Context context) {
        this.context = context;
    }

    public String getDestination() {
        return payment.getPayment_destination();
    }

    /**
     * A Template is a Payment subclass, so a template shows its own name; any other payment gets
     * the last_payment string filled in with its payment date.
     */
    public String getHeader() {
        if (payment instanceof Template) {
            return ((Template) payment).getName();
        }
        return context.getString(R.string.last_payment, payment.getPayment_date());
    }

    /**
     * Joins up to four parts, each ending in "; ": one recipient identifier (the NCEO unless it is
     * empty or all zeros, else the document id number, else the series and number), the payment
     * naming, the account or else the card, and the recipient_ifi text. For example, an NCEO of
     * "0000000000" with no document id, series "AB" and number "123", and nothing else set, gives
     * "AB 123; ". With no fields set the result is an empty string.
     */
    public String getName() {
        final StringBuilder nameBuilder = new StringBuilder();
        if (!"0000000000".equals(payment.getRecipient_nceo()) && !TextUtils.isEmpty(payment.getRecipient_nceo())) {
            nameBuilder.append(payment.getRecipient_nceo());
            nameBuilder.append("; ");
        } else if (!TextUtils.isEmpty(payment.getRecipient_document_id_number())) {
            nameBuilder.append(payment.getRecipient_document_id_number());
            nameBuilder.append("; ");
        } else if (!TextUtils.isEmpty(payment.getRecipient_document_series())) {
            nameBuilder.append(payment.getRecipient_document_series());
            nameBuilder.append(" ");
            // Only the series is checked, so the number is appended even when it is empty.
            nameBuilder.append(payment.getRecipient_document_number());
            nameBuilder.append("; ");
        }
        if (!TextUtils.isEmpty(payment.getPayment_naming())) {
            nameBuilder.append(payment.getPayment_naming());
            nameBuilder.append("; ");
        }
        if (!TextUtils.isEmpty(payment.getRecipient_account())) {
            nameBuilder.append(payment.getRecipient_account());
            nameBuilder.append("; ");
        } else if (!TextUtils.isEmpty(payment.getRecipient_card())) {
            nameBuilder.append(payment.getRecipient_card());
            nameBuilder.append("; ");
        }
        if (!TextUtils.isEmpty(payment.getRecipient_ifi_text())) {
            nameBuilder.append(payment.getRecipient_ifi_text());
            nameBuilder.append("; ");
        }
        return nameBuilder.toString();
    }

    /**
     * Parses the amount into a BigDecimal for AmountFormatter, then adds the currency after a
     * space.
     */
    public String getSum() {
        return String.format("%1s %2s", AmountFormatter.format(new BigDecimal(payment.getPayment_amount())), payment.getPayment_ccy());
    }

    public void setPayment(final Payment payment) {
        this.payment = payment;
    }

}
