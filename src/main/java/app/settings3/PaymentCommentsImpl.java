/*
 * Builds the labelled comments shown for a payment from its status, its error texts and the
 * messages left by bank staff and signers. getComments decides whether the payer comment comes
 * from status details or from the raw processing error, then appends the bank-employee and signer
 * messages in that fixed order. hasComments rebuilds the same list and checks whether it is empty.
 * Status details are localized strings from the ResourceProvider, often filled in with the next
 * state-change time.
 */
package app.settings3;

import android.text.TextUtils;

import app.dateutil.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.Comment;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

public class PaymentCommentsImpl implements PaymentComments {

    /**
     * Source of localized strings and formatted templates; set once in the constructor.
     */
    private final ResourceProvider resources;

    public PaymentCommentsImpl(ResourceProvider resourceProvider) {
        resources = resourceProvider;
    }

    /**
     * Returns the status-specific detail text, or an empty string for statuses with no case and
     * for SUCCESS_F when no change time is known. The switch on status requires a non-null status;
     * getComments calls this only after checking that.
     */
    private String getStatusDetails(Payment payment) {
        String result = "";
        PaymentStatusShort status = payment.getPaymentStatusShort();
        // The timestamp is read as Unix seconds; when the parse yields null, most cases fall back
        // to a text without a time.
        Date nextChangeStateDate = DateUtils.parseUnixSeconds(payment.getNextChangeStateUnixTimestamp());
        // The current time is used only by IN_PROCESSING_P, to tell a future change time from one
        // that has already passed.
        Date currentDate = GregorianCalendar.getInstance().getTime();
        // Formats as two-digit hour and minute, then day.month.year, in the device's default time
        // zone; Locale.US keeps the digits Latin whatever the device locale.
        SimpleDateFormat data_in_15_5 = new SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.US);

        switch (status) {
            case IN_PROCESSING_P:
                if (nextChangeStateDate != null) {
                    // A change time still in the future is shown in the text; one already passed
                    // gets the expired text instead.
                    if (nextChangeStateDate.after(currentDate)) {
                        String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                        result = resources.getFormattedString(R.string.payment_statusDetails_p_in_processing_with_data, dateTimeString);
                    } else {
                        result = resources.getString(R.string.payment_statusDetails_p_in_processing_with_data_expired);
                    }
                } else {
                    result = resources.getString(R.string.payment_statusDetails_in_processing);
                }
                break;
            case IN_PROCESSING_I:
                if (nextChangeStateDate != null) {
                    String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                    // When odbUserDescription is present, it comes first, followed by a single
                    // space and the templated text.
                    if (payment.getOdbUserDescription() != null) {
                        result = payment.getOdbUserDescription() + " " + resources.getFormattedString(R.string.payment_statusDetails_i_in_processing_with_data, dateTimeString);
                    } else {
                        result = resources.getFormattedString(R.string.payment_statusDetails_i_in_processing_with_data, dateTimeString);
                    }
                } else {
                    result = resources.getString(R.string.payment_statusDetails_in_processing);
                }
                break;
            case IN_PROCESSING_H:
                if (nextChangeStateDate != null) {
                    String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                    result = resources.getFormattedString(R.string.payment_statusDetails_h_in_processing_with_data, dateTimeString);
                } else {
                    // For H with no change time, the generic checked text is used instead of the
                    // templated one.
                    result = resources.getString(R.string.payment_statusDetails_checked);
                }
                break;
            case ON_CLARIFICATION:
                result = resources.getString(R.string.payment_statusDetails_on_clarification);
                break;
            case ZABRAKOVAN_Z:
            case ZABRAKOVAN_O:
                String processingErrorText = payment.getProcessingErrorText();
                String odbUserDescription = payment.getOdbUserDescription();

                // The processing error text wins over odbUserDescription; the break inside each
                // branch stops before the SUCCESS_F case is reached.
                if (!TextUtils.isEmpty(processingErrorText)) {
                    result = processingErrorText;
                    break;
                } else if (!TextUtils.isEmpty(odbUserDescription)) {
                    result = odbUserDescription;
                    break;
                }
                // without any error text, falls through to the SUCCESS_F details

            case SUCCESS_F:
                // With no change time the result stays empty, so a rejected payment with no texts
                // and no time produces no payer comment.
                if (nextChangeStateDate != null) {
                    String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                    result = resources.getFormattedString(R.string.payment_statusDetails_f_success_with_data, dateTimeString);
                }
                break;
            case SUCCESS_U:
                if (nextChangeStateDate != null) {
                    String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                    result = resources.getFormattedString(R.string.payment_statusDetails_u_success_with_data, dateTimeString);
                } else {
                    result = resources.getString(R.string.payment_statusDetails_u_success_without_data);
                }
                break;
            // J and K share the same pair of texts.
            case SUCCESS_J:
            case SUCCESS_K:
                if (nextChangeStateDate != null) {
                    String dateTimeString = data_in_15_5.format(nextChangeStateDate);
                    result = resources.getFormattedString(R.string.payment_statusDetails_j_success_with_data, dateTimeString);
                } else {
                    result = resources.getString(R.string.payment_statusDetails_j_success_without_data);
                }
                break;
            case ISSUED_RETURN:
                result = resources.getString(R.string.payment_statusDetails_paid_issued_return);
                break;
        }

        return result;
    }


    @Override
    public boolean hasComments(Payment payment) {
        return !getComments(payment).isEmpty();
    }

    @Override
    public List<Comment> getComments(Payment payment) {
        // Entries are added in a fixed order: payer comment, then bank employee, then signer.
        List<Comment> allComments = new ArrayList<>();

        PaymentStatusShort paymentStatus = payment.getPaymentStatusShort();
        // For statuses that allow comments, the detail text is used; if it is empty nothing is
        // added here, and the raw processing error is not used as a fallback. A missing status, or
        // one that does not allow comments, shows the processing error text directly.
        if (paymentStatus != null && paymentStatus.isAvailableComment()) {
            String comment = getStatusDetails(payment);
            if (!TextUtils.isEmpty(comment)) {
                allComments.add(new Comment(resources.getString(R.string.comment_payer), comment));
            }
        } else if (!TextUtils.isEmpty(payment.getProcessingErrorText())) {
            allComments.add(new Comment(resources.getString(R.string.comment_payer), payment.getProcessingErrorText()));
        }

        // Each message is added only when non-empty; TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(payment.getOdb_msg())) {
            allComments.add(new Comment(resources.getString(R.string.comment_bank_employee), payment.getOdb_msg()));
        }
        if (!TextUtils.isEmpty(payment.getSigner_msg())) {
            allComments.add(new Comment(resources.getString(R.string.comment_signer), payment.getSigner_msg()));
        }

        return allComments;
    }
}
