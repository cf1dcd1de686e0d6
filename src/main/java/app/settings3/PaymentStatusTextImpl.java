/*
 * Maps a payment's short status to a localized display label, joining a main status string and a
 * detail string with a comma where the status has both. For statuses awaiting signatures, it
 * either shows the you-sign text or lists the signature levels still unsigned. A missing status,
 * or one with no case, gives null rather than an empty string.
 */
package app.settings3;

import java.util.Map;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.domain.models.SignLevel;
import ua.renlalix.cb.domain.models.SignState;
import ua.renlalix.cb.utils.rest.models.Payment;
import ua.renlalix.cb.utils.rest.models.PaymentStatusShort;

public class PaymentStatusTextImpl implements PaymentStatusText {

    private final ResourceProvider resources;

    public PaymentStatusTextImpl(ResourceProvider resourceProvider) {
        resources = resourceProvider;
    }

    /**
     * Builds a suffix naming the unsigned signature levels, with a leading space so it can be
     * appended straight to the on-sign text. Both levels unsigned gives " 1, 2" and only the
     * second gives " 2"; a null map, missing entries or both signed give "".
     */
    private String getSignLevelText(Payment payment) {
        String result = "";
        Map<SignLevel, SignState> signState = payment.getLevelSign();

        if (signState != null) {
            // The test for both levels must come first, or the first-level branch would catch that
            // case and drop level 2.
            if (SignState.NOT_SIGNED.equals(signState.get(SignLevel.FIRST)) && SignState.NOT_SIGNED.equals(signState.get(SignLevel.SECOND))) {
                result = " 1, 2";
            } else if (SignState.NOT_SIGNED.equals(signState.get(SignLevel.FIRST))) {
                result = " 1";
            } else if (SignState.NOT_SIGNED.equals(signState.get(SignLevel.SECOND))) {
                result = " 2";
            }
        }

        return result;
    }

    @Override
    public String getStatusText(Payment payment) {
        PaymentStatusShort paymentStatusShort = payment.getPaymentStatusShort();

        // A payment without a status gets null, which callers must handle.
        if (paymentStatusShort == null) {
            return null;
        }

        switch (paymentStatusShort) {
            case CANCELED_C:
                return resources.getString(R.string.payment_status_canceled) + ", " + resources.getString(R.string.payment_status_additional_archive);

            case CANCELED_Q:
                return resources.getString(R.string.payment_status_canceled);

            case DELETED_D:
                return resources.getString(R.string.payment_status_deleted);

            case IN_PROCESSING_H:
                // The detail text is lowercased with the device's default locale before it is
                // appended after the comma.
                return resources.getString(R.string.payment_status_checked) + ", " + resources.getString(R.string.payment_status_checkedInfo).toLowerCase();

            case IN_PROCESSING_I:
                return resources.getString(R.string.payment_status_clarification);

            case IN_PROCESSING_P:
                return resources.getString(R.string.payment_status_sent);

            case ON_CLARIFICATION:
                return resources.getString(R.string.payment_status_on_clarification);

            case NEW_N:
                return resources.getString(R.string.payment_status_save);

            case PART_SIGN_V:
            case PREPARED_A:
                // PART_SIGN_V and PREPARED_A share one rule: when isAppropriateSignLevel is true
                // the you-sign text is shown, otherwise the on-sign text plus the unsigned levels,
                // for example the on-sign text followed by " 1" when only level one is unsigned.
                if (payment.isAppropriateSignLevel()) {
                    return resources.getString(R.string.payment_status_yousign);
                } else {
                    return resources.getString(R.string.payment_status_onsign).concat(getSignLevelText(payment));
                }

            case SIGNED_S:
                return resources.getString(R.string.payment_status_notsign);

            case SUCCESS_E:
                return resources.getString(R.string.payment_status_success) + ", " + resources.getString(R.string.payment_status_paid_sent);

            case SUCCESS_F:
                return resources.getString(R.string.payment_status_success) + ", " + resources.getString(R.string.payment_status_paid_adopted);

            case SUCCESS_J:
            case SUCCESS_K:
                return resources.getString(R.string.payment_status_success) + ", " + resources.getString(R.string.payment_status_paid_sent_response);

            case SUCCESS_R:
                return resources.getString(R.string.payment_status_success);

            case SUCCESS_U:
                return resources.getString(R.string.payment_status_success) + ", " + resources.getString(R.string.payment_status_paid_requires_clarification);

            case SUCCESS_W:
                return resources.getString(R.string.payment_status_processed);

            case ZABRAKOVAN_O:
                return resources.getString(R.string.payment_status_rejected);

            case ZABRAKOVAN_Z:
                return resources.getString(R.string.payment_status_rejected) + ", " + resources.getString(R.string.payment_status_additional_archive);
                
            case ISSUED_RETURN:
                return resources.getString(R.string.payment_status_success) + ", " + resources.getString(R.string.payment_status_success_issued_return);
        }

        // Reached for statuses that have no case above.
        return null;
    }
}
