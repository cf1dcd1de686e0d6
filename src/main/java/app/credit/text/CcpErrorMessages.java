/*
 * Maps CCP error codes to user-facing messages from string resources and supplies a fixed
 * access-denied text. Known FR codes are passed into their text as a format argument; null and
 * unknown codes yield null.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.ProfileLabels;
import app.mapper.StringResourceIds;

public class CcpErrorMessages implements ProfileLabels {

    private final AppContextProvider context;

    public CcpErrorMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String ccpErrorMessage(String errorCode) {
        // The early return avoids the NullPointerException that a String switch throws on a null
        // selector.
        if (errorCode == null) {
            return null;
        }
        switch (errorCode) {
            case "FR0010":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0010, errorCode);
            case "FR0041":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0041, errorCode);
            case "FR0040":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0040, errorCode);
            case "FR0051":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0051, errorCode);
            case "FR0050":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0050, errorCode);
            case "FR0058":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0058, errorCode);
            case "FR0059":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0059, errorCode);
            case "FR0056":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0056, errorCode);
            case "FR0055":
            // FR0055 and FR0057 share one resource, and whichever code arrived is passed as its
            // argument.
            case "FR0057":
                return context.getContext().getString(StringResourceIds.ccp_error_FR0055_FR0057, errorCode);
            // Unlike the FR codes, this branch passes no argument, and it reuses the
            // corp_operation_errorCGTCNS resource that CorpCardMessages also returns for this
            // code.
            case "CGTCNS":
                return context.getContext().getString(StringResourceIds.corp_operation_errorCGTCNS);
            default:
                return null;
        }
    }

    @Override
    public String accessDeniedCcp() {
        return context.getContext().getString(StringResourceIds.access_denied_ccp);
    }
}
