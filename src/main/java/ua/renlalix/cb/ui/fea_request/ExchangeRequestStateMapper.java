/*
 * Turns an exchange request's inner order status into a localized label through ResourceProvider.
 * It returns an empty string when there is no payment, no status, or a status with no case below.
 * For the signing status it also reads the request's signature info, to tell whether the current
 * participant's signature is still awaited.
 */
package ua.renlalix.cb.ui.fea_request;

import app.resources.ResourceProvider;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;
import ua.renlalix.cb.utils.rest.models.SignatureInfo;

public class ExchangeRequestStateMapper {

    private final ResourceProvider resProvider;

    public ExchangeRequestStateMapper(ResourceProvider resProvider) {
        this.resProvider = resProvider;
    }

    public String map(ExchangeRequest request) {
        // This guard must come before the switch, because switching on a null enum reference
        // throws NullPointerException.
        if (request.getPayment() == null || request.getPayment().getInnerOrderStatus() == null) {
            return "";
        }

        SignatureInfo signatureInfo = request.getSignatureInfo();

        switch (request.getPayment().getInnerOrderStatus()) {
            case SAVED:
                return resProvider.getString(R.string.exchangeRates_status_saved);
            case FOR_SIGN:
                // If the request must be signed by the current participant and is not yet signed
                // on the current level, the label is "for your sign". If it is already signed
                // there, or has no signature info, the label is the general "for sign".
                boolean forYourSign = signatureInfo != null
                        && signatureInfo.isMustBeSignedByCurrentParticipant()
                        && !signatureInfo.isSignedOnCurrentLevel();

                return forYourSign ? resProvider.getString(R.string.exchangeRates_status_forYourSign) :
                        resProvider.getString(R.string.exchangeRates_status_forSign);
            case SEND:
                return resProvider.getString(R.string.exchangeRates_status_send);
            case NOT_SEND:
                return resProvider.getString(R.string.exchangeRates_status_notSend);
            case CHECKING:
                return resProvider.getString(R.string.exchangeRates_status_checking);
            // Both rejection codes share one label.
            case REJECTED_7:
            case REJECTED_8:
                return resProvider.getString(R.string.exchangeRates_status_rejected);
            case EXECUTED:
                return resProvider.getString(R.string.exchangeRates_status_executed);
            case WITHDRAWN:
                return resProvider.getString(R.string.exchangeRates_status_withdrawn);
        }

        // Reached for any status that has no case above.
        return "";
    }
}
