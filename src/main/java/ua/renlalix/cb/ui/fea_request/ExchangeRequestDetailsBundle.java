/*
 * Flattens an ExchangeRequestDetailsData into an Android Bundle under fixed string keys so the
 * details can travel as screen arguments. The public ARG constants are the keys a reader must use.
 * Both messages and every flag go in under their own key. The company and request are stored as
 * Parcelables, which requires both types to implement Parcelable.
 */
package ua.renlalix.cb.ui.fea_request;

import android.os.Bundle;

import app.util.Maybe;

import ua.renlalix.cb.utils.rest.models.Company;
import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestDetailsBundle {

    public final static String ARG_COMPANY = "company";

    public final static String ARG_REQUEST = "request";

    public static final String ARG_NOTICE_MESSAGE = "noticeMessage";
    public static final String ARG_ERROR_MESSAGE = "errorMessage";

    public final static String ARG_SESSION_OPEN = "sessionOpen";
    public final static String ARG_SESSION_EXTENDED = "sessionExtended";

    public final static String ARG_CAN_SEND = "canSend";
    public final static String ARG_CAN_REMOVE = "canRemove";
    public final static String ARG_CAN_EDIT = "canEdit";
    public final static String ARG_CAN_SIGN = "canSign";
    public final static String ARG_CAN_SEND_TO_SIGN = "canSendToSign";
    public final static String ARG_CAN_COPY = "canCopy";
    public final static String ARG_CAN_CANCEL = "canCancel";

    /**
     * Reads every field of the data object and passes them in constructor order. The data object
     * must be non-null, and so must its two Maybe messages, because createBundle calls orElse on
     * them.
     */
    public static Bundle createBundleByExchangeRequestDetails(ExchangeRequestDetailsData data) {
        return createBundle(
                data.getCompany(),
                data.getExchangeRequest(),
                data.getNoticeMessage(),
                data.getErrorMessage(),
                data.isSessionOpen(),
                data.isSessionExtended(),
                data.isCanSend(),
                data.isCanRemove(),
                data.isCanEdit(),
                data.isCanSign(),
                data.isCanSendToSign(),
                data.isCanCopy(),
                data.isCanCancel());
    }

    private static Bundle createBundle(
            Company company,
            ExchangeRequest exchangeRequest,
            Maybe<String> noticeMessage, Maybe<String> errorMessage,
            boolean sessionOpen, boolean sessionExtended,
            boolean canSend, boolean canRemove, boolean canEdit, boolean canSign, boolean canSendToSign,
            boolean canCopy, boolean canCancel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_COMPANY, company);
        bundle.putParcelable(ARG_REQUEST, exchangeRequest);

        // An empty Maybe is stored as a null string, so a reader gets null from getString whether
        // the message was empty or the key is absent.
        bundle.putString(ARG_NOTICE_MESSAGE, noticeMessage.orElse(null));
        bundle.putString(ARG_ERROR_MESSAGE, errorMessage.orElse(null));

        bundle.putBoolean(ARG_SESSION_OPEN, sessionOpen);
        bundle.putBoolean(ARG_SESSION_EXTENDED, sessionExtended);

        bundle.putBoolean(ARG_CAN_SEND, canSend);
        bundle.putBoolean(ARG_CAN_REMOVE, canRemove);
        bundle.putBoolean(ARG_CAN_EDIT, canEdit);
        bundle.putBoolean(ARG_CAN_SIGN, canSign);
        bundle.putBoolean(ARG_CAN_SEND_TO_SIGN, canSendToSign);
        bundle.putBoolean(ARG_CAN_COPY, canCopy);
        bundle.putBoolean(ARG_CAN_CANCEL, canCancel);

        return bundle;
    }
}
