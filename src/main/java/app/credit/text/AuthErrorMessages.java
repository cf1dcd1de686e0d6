/*
 * Supplies authentication texts from string resources: several fixed messages and a mapping from
 * auth error codes to messages. The switch matches codes exactly and case-sensitively. Some
 * branches pass the code itself as a format argument and others pass nothing.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.ConfigLabels;
import app.mapper.StringResourceIds;

public class AuthErrorMessages implements ConfigLabels {

    private final AppContextProvider context;

    public AuthErrorMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String userNotFoundMessage() {
        return context.getContext().getString(StringResourceIds.msg_user_not_found);
    }

    @Override
    public String expiredQrCodeMessage() {
        return context.getContext().getString(StringResourceIds.msg_expired_qr_code);
    }

    @Override
    public String authErrorMessage(String errorCode) {
        // Returning null early keeps a null code out of the switch, since a switch on a null
        // String throws a NullPointerException.
        if (errorCode == null) {
            return null;
        }
        switch (errorCode) {
            case "AE04":
                return context.getContext().getString(StringResourceIds.auth_error_AE04);
            case "CA003":
                // The code is passed as the format argument of the error_CA003 string.
                return context.getContext().getString(StringResourceIds.error_CA003, errorCode);
            case "CA001":
            // CA001 and CA014 share one resource, and the specific code is passed as its format
            // argument.
            case "CA014":
                return context.getContext().getString(StringResourceIds.error_CA001_CA014, errorCode);
            case "CA036":
                return context.getContext().getString(StringResourceIds.auth_fail_error_text);
            case "CA043":
                return context.getContext().getString(StringResourceIds.auth_otp_error_text);
            case "AE15":
                return context.getContext().getString(StringResourceIds.auth_error_AE15);
            case "AE19":
                return context.getContext().getString(StringResourceIds.auth_error_AE19);
            // Codes listed together share one resource; only some pairs, such as AE11/AE12 and
            // AE05/SL005, also pass the code in.
            case "CA060":
            case "CA059":
                return context.getContext().getString(StringResourceIds.err_msg_CA059_CA060);
            case "CA061":
                return context.getContext().getString(StringResourceIds.err_msg_CA061);
            case "CA066":
                return context.getContext().getString(StringResourceIds.err_msg_CA066);
            case "AE12":
            case "AE11":
                return context.getContext().getString(StringResourceIds.auth_error_AE11_AE12, errorCode);
            case "AE13":
            case "AE14":
                return context.getContext().getString(StringResourceIds.auth_error_AE13_AE14);
            case "AE05":
            case "SL005":
                return context.getContext().getString(StringResourceIds.auth_error_SL005_AE05, errorCode);
            case "SL004":
                return context.getContext().getString(StringResourceIds.auth_error_SL004);
            case "AE18":
                return context.getContext().getString(StringResourceIds.auth_error_AE18);
            // Unrecognised codes yield null, the same result as a null code, so callers need their
            // own fallback text.
            default:
                return null;
        }
    }

    @Override
    public String commonAuthErrorMessage() {
        return context.getContext().getString(StringResourceIds.msg_common_auth_error);
    }

    @Override
    public String userPhoneNotFoundMessage() {
        return context.getContext().getString(StringResourceIds.msg_user_phone_not_found);
    }
}
