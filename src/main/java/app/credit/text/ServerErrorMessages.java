/*
 * Maps server error codes to user-facing texts from string resources and passes the code as a
 * format argument in every matched case. Codes rejected by StringUtils.isNullOrEmpty, and unlisted
 * codes, yield null.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.ServerMessageSource;
import app.mapper.StringResourceIds;
import app.util2.StringUtils;

public class ServerErrorMessages implements ServerMessageSource {

    private final AppContextProvider context;

    public ServerErrorMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String serverErrorMessage(String errorCode) {
        // This check keeps a null code away from the switch, where a String switch would throw.
        if (StringUtils.isNullOrEmpty(errorCode)) {
            return null;
        }
        switch (errorCode) {
            case "L_ACCESS_DENIED":
            case "L_ORG_NOT_OWN_PACKET":
                return context.getContext().getString(StringResourceIds.operation_access_denied_with_code, errorCode);
            // These ten codes all use the common server error text with the code inserted; for
            // example, "V_BAD_PARAM" is passed as its argument.
            case "V_MISSING_HEADER":
            case "V_BAD_PARAM":
            case "E_MPO":
            case "C_MPO":
            case "E_MASSPAY":
            case "C_MASSPAY":
            case "L_BAD_CHAMELEON_SESSION":
            case "L_VER_SIGN":
            case "L_UNEXPECTED_ERROR":
            case "L_ROLE_REQUIRED":
                return context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, errorCode);
            case "L_OPERATION_NOT_ALLOWED":
                return context.getContext().getString(StringResourceIds.error_payout_status_has_been_changed, errorCode);
            case "L_USER_NO_LOGIN_PERMISSION":
                return context.getContext().getString(StringResourceIds.service_access_denied_with_code, errorCode);
            // Unlisted codes return null, so callers need their own fallback text.
            default:
                return null;
        }
    }
}
