/*
 * Turns card-info error codes into user-facing text from string resources and supplies one fixed
 * title. Each lookup goes through the injected context provider's Context at call time.
 */
package app.credit.text;

import android.text.TextUtils;

import app.context.AppContextProvider;
import app.labels.LabelProvider;
import app.mapper.StringResourceIds;

public class AgentErrorMessages implements LabelProvider {

    private final AppContextProvider context;

    public AgentErrorMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String agentYourCardTitle() {
        return context.getContext().getString(StringResourceIds.agent_your_card_title);
    }

    @Override
    public String cardInfoErrorMessage(String errorCode) {
        // TextUtils.isEmpty is true for both null and a zero-length code, so either gets the
        // unexpected-error text without reaching the switch.
        if (TextUtils.isEmpty(errorCode)) {
            return context.getContext().getString(StringResourceIds.smart_id_unexpected_server_error_message);
        }
        switch (errorCode) {
            // These five codes map to an empty string, not null, so callers get a non-null but
            // blank message.
            case "CRDINF0000":
            case "CRDINF0001":
            case "CRDINF0002":
            case "CRDINF0005":
            case "CRDINF0006":
                return "";
            case "CRDINF0003":
                return context.getContext().getString(StringResourceIds.agent_error_CRDINF0003);
            case "CRDINF0004":
                return context.getContext().getString(StringResourceIds.agent_error_CRDINF0004);
            default:
                // Any other code, e.g. "CRDINF0009", is passed as the format argument of the
                // common server error text.
                return context.getContext().getString(StringResourceIds.smart_id_common_server_error_message, errorCode);
        }
    }
}
