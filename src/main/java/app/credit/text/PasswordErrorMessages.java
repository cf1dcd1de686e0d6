/*
 * Maps password error codes to user-facing texts from string resources and formats a generic
 * server error text around any code. Grouped codes share one resource, and no password message
 * takes the code as an argument.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.StringResolver;
import app.mapper.StringResourceIds;

public class PasswordErrorMessages implements StringResolver {

    private final AppContextProvider context;

    public PasswordErrorMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String passwordErrorMessage(String errorCode) {
        // Null returns null before the switch, which would throw on a null String.
        if (errorCode == null) {
            return null;
        }
        switch (errorCode) {
            case "CPMA0205":
                return context.getContext().getString(StringResourceIds.err_msg_CPMA0205error);
            case "CPMA0305":
                return context.getContext().getString(StringResourceIds.err_msg_CPMA0305error);
            // Each rule group has four codes, one from each of the CPMV11, CPMV12, CPMV02 and
            // CPMV03 families, sharing the same last two digits. For example, CPMV1112, CPMV1212,
            // CPMV0212 and CPMV0312 all give the lowercase text.
            case "CPMV1112":
            case "CPMV1212":
            case "CPMV0212":
            case "CPMV0312":
                return context.getContext().getString(StringResourceIds.err_msg_password_does_not_have_enough_lowercase);
            case "CPMV1111":
            case "CPMV1211":
            case "CPMV0211":
            case "CPMV0311":
                return context.getContext().getString(StringResourceIds.err_msg_password_does_not_have_enough_uppercase);
            case "CPMV1110":
            case "CPMV1210":
            case "CPMV0310":
            case "CPMV0210":
                return context.getContext().getString(StringResourceIds.err_msg_password_does_not_contain_latin);
            case "CPMV1109":
            case "CPMV1209":
            case "CPMV0309":
            case "CPMV0209":
                return context.getContext().getString(StringResourceIds.err_msg_password_does_not_contain_number);
            case "CPMV0205":
                return context.getContext().getString(StringResourceIds.err_msg_CPMV0205error);
            // Other codes, such as CPMV0105, return null; commonServerErrorMessage is the method
            // in this class that gives a text for any code.
            default:
                return null;
        }
    }

    @Override
    public String commonServerErrorMessage(String errorCode) {
        return context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, errorCode);
    }
}
