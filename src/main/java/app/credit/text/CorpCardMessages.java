/*
 * Supplies corporate-card and cash-order labels from string resources: card states, order
 * statuses, input prompts, validation texts, fuel type names and texts for corporate card error
 * codes. Most methods return one fixed resource. A few format caller-supplied values into the
 * text, and two map their input through a switch. Each call resolves the string through the
 * injected context provider, and null or unrecognised inputs to the two switch methods return
 * null.
 */
package app.credit.text;

import app.context.AppContextProvider;
import app.labels.FuelLabels;
import app.mapper.StringResourceIds;
import ua.renlalix.cb.core.entity.FuelType;

public class CorpCardMessages implements FuelLabels {

    /**
     * Queried on every call rather than holding a Context directly.
     */
    private final AppContextProvider context;

    public CorpCardMessages(AppContextProvider context) {
        this.context = context;
    }

    /**
     * minValue arrives as a String, so the caller must format any number before it reaches the
     * resource.
     */
    @Override
    public String minimumOrderAmount(String minValue) {
        return context.getContext().getString(StringResourceIds.minimum_order_amount, minValue);
    }

    @Override
    public String cardStateOpen() {
        return context.getContext().getString(StringResourceIds.card_state_open);
    }

    @Override
    public String currentAccount() {
        return context.getContext().getString(StringResourceIds.current_account);
    }

    @Override
    public String notSelectedRecipient() {
        return context.getContext().getString(StringResourceIds.not_selected_recipient);
    }

    @Override
    public String operationChangeNameInvalid() {
        return context.getContext().getString(StringResourceIds.operation_change_name_invalid);
    }

    @Override
    public String cardStateClosed() {
        return context.getContext().getString(StringResourceIds.card_state_closed);
    }

    @Override
    public String cardErrorMessage(String errorCode) {
        // Null returns null first, since a String switch on null would throw a
        // NullPointerException.
        if (errorCode == null) {
            return null;
        }
        switch (errorCode) {
            // This branch and the grouped cases down to CGM2408 pass the code as a format
            // argument; the branches from CGM2403 onward pass none.
            case "CGM0505":
                return context.getContext().getString(StringResourceIds.dear_customer_the_number_of_the_card_you_are_adding_to_the_group_is_not_entered_correctly_сode, errorCode);
            // These ten codes share one resource and differ only in the code passed as its
            // argument.
            case "CGM1007":
            case "CGM1103":
            case "CGM1104":
            case "CGM1105":
            case "CGM1106":
            case "CGM1203":
            case "CGM1210":
            case "CGM1211":
            case "CGM1303":
            case "CGM1403":
                return context.getContext().getString(StringResourceIds.dear_client_an_error_occurred_while_creating_the_file_сode, errorCode);
            // This group mixes CGM12xx, CGM13xx and CGM14xx codes, and the order of cases inside a
            // group does not change the result.
            case "CGM1204":
            case "CGM1304":
            case "CGM1404":
            case "CGM1406":
            case "CGM1407":
            case "CGM1408":
            case "CGM1409":
            case "CGM1410":
            case "CGM1411":
            case "CGM1412":
            case "CGM1213":
            case "CGM1214":
            case "CGM1215":
            case "CGM1216":
            case "CGM1217":
            case "CGM1218":
            case "CGM1219":
                return context.getContext().getString(StringResourceIds.dear_customer_an_error_occurred_while_verifying_the_signature_сode, errorCode);
            case "CGM1703":
            case "CGM2410":
                return context.getContext().getString(StringResourceIds.dear_customer_unable_to_perform_the_operation_the_selected_card_is_closed_сode, errorCode);
            case "CGM0513":
            case "CGM0514":
            case "CGM2409":
                return context.getContext().getString(StringResourceIds.the_card_type_entered_does_not_match_the_selected_corporation_type_сode, errorCode);
            case "CGM0519":
            case "CGM0518":
            case "CGM0520":
            // CGM24041 is a separate code, not a repeat of CGM2404; both fall into the same group.
            case "CGM24041":
            case "CGM2404":
            case "CGM2406":
            case "CGM2407":
            case "CGM2408":
                return context.getContext().getString(StringResourceIds.dear_customer_this_type_of_card_cannot_be_added_to_a_group_сode, errorCode);
            // Uses a different resource from CGM0505 and passes no code argument.
            case "CGM2403":
                return context.getContext().getString(StringResourceIds.dear_customer_the_number_of_the_card_you_are_adding_to_the_group_is_not_entered_correctly);
            case "CGM2405":
                return context.getContext().getString(StringResourceIds.nbu_resolution_work_with_corporate_cards_is_carried_out_with_accounts_2600_2650_2620);
            case "CGM2004":
                return context.getContext().getString(StringResourceIds.sms_has_been_connected_before);
            // The CGM0528 variants carry an underscore suffix: _2 and _8 share one text, _3 has
            // its own, and _4 to _7 share another. Any other suffix, such as "CGM0528_1", falls to
            // default and returns null.
            case "CGM0528_2":
            case "CGM0528_8":
                return context.getContext().getString(StringResourceIds.no_more_than_2_business_cards_can_be_issued_to_one_individual_customer_under_one_account);
            case "CGM0528_3":
                return context.getContext().getString(StringResourceIds.no_more_than_10_business_cards_can_be_issued_to_one_individual_customer_under_several_accounts);
            case "CGM0528_4":
            case "CGM0528_5":
            case "CGM0528_6":
            case "CGM0528_7":
                return context.getContext().getString(StringResourceIds.an_individual_customer_has_exceeded_the_yearly_limit_on_the_number_business_cards_issued_for_enterprises);
            // Shares the corp_operation_errorCGTCNS resource with CcpErrorMessages, so both
            // mappings show the same text for this code.
            case "CGTCNS":
                return context.getContext().getString(StringResourceIds.corp_operation_errorCGTCNS);
            // Unlisted codes return null, so the result alone does not tell an unknown code from a
            // null input.
            default:
                return null;
        }
    }

    @Override
    public String incorrectDataMessage() {
        return context.getContext().getString(StringResourceIds.err_msg_incorrect_data);
    }

    /**
     * Returns the access_denied_corp_cards resource; the method name and the resource name differ,
     * so search by the resource name when tracing this text.
     */
    @Override
    public String accessDeniedRaltaTia() {
        return context.getContext().getString(StringResourceIds.access_denied_corp_cards);
    }

    @Override
    public String mainCard() {
        return context.getContext().getString(StringResourceIds.main_card);
    }

    @Override
    public String cashOrderCompleteMessage(String phoneNumber, String extBranchId, String orderSum) {
        // Arguments go in the order phone number, branch id, order sum, and the resource's
        // placeholders must follow that order.
        return context.getContext().getString(StringResourceIds.cash_order_complete_message,  phoneNumber, extBranchId, orderSum);
    }

    @Override
    public String operationSuccessfullyAccepted() {
        return context.getContext().getString(StringResourceIds.operation_successfully_accepted);
    }

    @Override
    public String maximumOrderAmount(String maxValue) {
        // Formats maxValue the same way minimumOrderAmount formats its value.
        return context.getContext().getString(StringResourceIds.maximum_order_amount, maxValue);
    }

    /**
     * This statusRejected reads status_rejected, not the card_operation_status_rejected resource
     * used by CardOperationMessages.statusRejected.
     */
    @Override
    public String statusRejected() {
        return context.getContext().getString(StringResourceIds.status_rejected);
    }

    @Override
    public String fuelTypeName(FuelType type) {
        // Null returns null, which avoids the NullPointerException an enum switch throws on a null
        // value.
        if (type == null) {
            return null;
        }
        // Each listed FuelType constant maps to its own resource; any constant not listed here
        // reaches default and returns null.
        switch (type) {
            case DIESEL:
                return context.getContext().getString(StringResourceIds.fuel_type_diesel);
            case DIESEL_PULLS:
                return context.getContext().getString(StringResourceIds.fuel_type_diesel_pulls);
            case GAS:
                return context.getContext().getString(StringResourceIds.fuel_type_gas);
            case A_92:
                return context.getContext().getString(StringResourceIds.fuel_type_a_92);
            case A_95:
                return context.getContext().getString(StringResourceIds.fuel_type_a_95);
            case A_95_PULLS:
                return context.getContext().getString(StringResourceIds.fuel_type_a_95_pulls);
            default:
                return null;
        }
    }

    /**
     * The card state texts (open, closed, inactivated, blocked, expired) are each plain lookups
     * with no arguments.
     */
    @Override
    public String cardStateInactivated() {
        return context.getContext().getString(StringResourceIds.card_state_inactivated);
    }

    @Override
    public String statusUnderConsideration() {
        return context.getContext().getString(StringResourceIds.status_under_consideration);
    }

    @Override
    public String enterTheAmount() {
        return context.getContext().getString(StringResourceIds.enter_the_amount);
    }

    @Override
    public String operationChangeNameAreTheSame() {
        return context.getContext().getString(StringResourceIds.operation_change_name_are_the_same);
    }

    @Override
    public String statusSuccess() {
        return context.getContext().getString(StringResourceIds.status_success);
    }

    @Override
    public String selectRegionFromList() {
        return context.getContext().getString(StringResourceIds.select_region_from_list);
    }

    @Override
    public String orderingMultipleMessage(String value) {
        // value is inserted into the multiple-of text as its single format argument.
        return context.getContext().getString(StringResourceIds.ordering_is_possible_only_for_a_multiple_of,  value);
    }

    @Override
    public String selectCityFromList() {
        return context.getContext().getString(StringResourceIds.select_city_from_list);
    }

    @Override
    public String enterValidCardNumber() {
        return context.getContext().getString(StringResourceIds.enter_valid_card_number);
    }

    @Override
    public String cardStateBlocked() {
        return context.getContext().getString(StringResourceIds.card_state_blocked);
    }

    @Override
    public String selectBranchFromList() {
        return context.getContext().getString(StringResourceIds.select_branch_from_list);
    }

    @Override
    public String cardStateExpired() {
        return context.getContext().getString(StringResourceIds.card_state_expired);
    }

    @Override
    public String operationRemoveAliasNameNotAvailable() {
        return context.getContext().getString(StringResourceIds.operation_remove_alias_name_not_available);
    }

    @Override
    public String enterCardNumber() {
        return context.getContext().getString(StringResourceIds.enter_card_number);
    }

    @Override
    public String enterNewLimit() {
        return context.getContext().getString(StringResourceIds.enter_new_limit);
    }
}
