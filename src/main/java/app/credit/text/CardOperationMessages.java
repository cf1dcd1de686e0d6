/*
 * Supplies card-operation labels from string resources: operation type names, status names, a
 * completion comment and error texts for card-operation error codes. Each method resolves its
 * string through the injected context provider on every call, so nothing is cached here. Only
 * cardOperationError branches on its input; every other method returns one fixed resource.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.CardOperationMessageSource;
import app.mapper.StringResourceIds;
import app.util2.StringUtils;

public class CardOperationMessages implements CardOperationMessageSource {

    /**
     * Queried on every lookup rather than being stored as a Context.
     */
    private final AppContextProvider context;

    public CardOperationMessages(AppContextProvider context) {
        this.context = context;
    }

    @Override
    public String cardOperationTypeGn() {
        return context.getContext().getString(StringResourceIds.card_operation_type_gn);
    }

    @Override
    public String cardOperationError(String errorCode) {
        // A code that StringUtils.isNullOrEmpty rejects skips the switch, where a null String
        // would throw. It gets the common error text, with the code still passed as the format
        // argument.
        if (StringUtils.isNullOrEmpty(errorCode)) {
            return context.getContext().getString(StringResourceIds.corp_operation_common_error, errorCode);
        }
        switch (errorCode) {
            // Each of these five C-prefixed codes has its own resource, and none of them takes the
            // code as an argument.
            case "C00042":
                return context.getContext().getString(StringResourceIds.corp_operation_errorC00042);
            case "C00528":
                return context.getContext().getString(StringResourceIds.corp_operation_errorC00528);
            case "C00531":
                return context.getContext().getString(StringResourceIds.corp_operation_errorC00531);
            case "C00537":
                return context.getContext().getString(StringResourceIds.corp_operation_errorC00537);
            case "C00546":
                return context.getContext().getString(StringResourceIds.corp_operation_errorC00546);
            // The short and long forms of each code, such as "IP8344RZ00" and "IP8344RZ0098M0",
            // map to the same message, so either form gives the same text.
            case "IP8344RZ00":
            case "IP8344RZ0098M0":
                return context.getContext().getString(StringResourceIds.corp_operation_error_no_pin_blocking_not_active);
            case "IC79QN5T00":
            case "IC79QN5T001AM0":
                return context.getContext().getString(StringResourceIds.corp_operation_error_no_pin_blocking);
            // Any unlisted code, e.g. "C00999", gets the same common error text as an empty code,
            // with "C00999" as its format argument.
            default:
                return context.getContext().getString(StringResourceIds.corp_operation_common_error, errorCode);
        }
    }
    /**
     * The status texts here and below (processing, error, completed, new, rejected) are plain
     * lookups with no arguments.
     */
    @Override
    public String inProcessingStatus() {
        return context.getContext().getString(StringResourceIds.card_operation_status_in_processing);
    }

    /**
     * Each two-letter type method returns its matching card_operation_type_ resource; for example
     * typeLc returns card_operation_type_lc.
     */
    @Override
    public String typeLc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_lc);
    }

    @Override
    public String typeAc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_ac);
    }

    @Override
    public String statusError() {
        return context.getContext().getString(StringResourceIds.card_operation_status_error);
    }

    @Override
    public String typeOc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_oc);
    }

    @Override
    public String typeAb() {
        return context.getContext().getString(StringResourceIds.card_operation_type_ab);
    }

    @Override
    public String statusCompleted() {
        return context.getContext().getString(StringResourceIds.card_operation_status_completed);
    }

    @Override
    public String statusNew() {
        return context.getContext().getString(StringResourceIds.card_operation_status_new);
    }

    @Override
    public String typeOs() {
        return context.getContext().getString(StringResourceIds.card_operation_type_os);
    }

    @Override
    public String statusRejected() {
        return context.getContext().getString(StringResourceIds.card_operation_status_rejected);
    }

    @Override
    public String typeAr() {
        return context.getContext().getString(StringResourceIds.card_operation_type_ar);
    }

    @Override
    public String typeUc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_uc);
    }

    @Override
    public String typeRc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_rc);
    }

    @Override
    public String typeBc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_bc);
    }

    @Override
    public String typeLi() {
        return context.getContext().getString(StringResourceIds.card_operation_type_li);
    }

    @Override
    public String typeUa() {
        return context.getContext().getString(StringResourceIds.card_operation_type_ua);
    }

    /**
     * Returned without checking any status, so deciding when it applies falls to the caller.
     */
    @Override
    public String commentForStatusCompleted() {
        return context.getContext().getString(StringResourceIds.card_operation_comment_for_status_completed);
    }

    @Override
    public String typeCn() {
        return context.getContext().getString(StringResourceIds.card_operation_type_cn);
    }

    @Override
    public String typeCc() {
        return context.getContext().getString(StringResourceIds.card_operation_type_cc);
    }

    @Override
    public String typeUp() {
        return context.getContext().getString(StringResourceIds.card_operation_type_up);
    }
}
