/*
 * Declares the texts a corporate card flow needs. Each default forwards its arguments unchanged to
 * one abstract method, and many aliases share a target, so changing an abstract text changes every
 * alias built on it. Several abstract methods, such as accessDeniedRaltaTia and currentAccount,
 * have no alias.
 */
package app.labels;

import ua.renlalix.cb.core.entity.FuelType;

/**
 * Texts for corporate cards: error codes, card states, order amounts, fuel type names and form
 * prompts. convert gives the text for an error code. The default methods are the other names
 * callers use for the same texts.
 */
public interface FuelLabels extends StringConverter {

    String minimumOrderAmount(String minValue);

    String cardStateOpen();

    String currentAccount();

    String notSelectedRecipient();

    String operationChangeNameInvalid();

    String cardStateClosed();

    String cardErrorMessage(String errorCode);

    String incorrectDataMessage();

    String accessDeniedRaltaTia();

    String mainCard();

    /**
     * The three strings come in the order phone number, extBranchId, order sum;
     * getCashOrderCreatedMessage keeps that order.
     */
    String cashOrderCompleteMessage(String phoneNumber, String extBranchId, String orderSum);

    String operationSuccessfullyAccepted();

    String maximumOrderAmount(String maxValue);

    String statusRejected();

    String fuelTypeName(FuelType type);

    String cardStateInactivated();

    String statusUnderConsideration();

    String enterTheAmount();

    String operationChangeNameAreTheSame();

    String statusSuccess();

    String selectRegionFromList();

    String orderingMultipleMessage(String value);

    String selectCityFromList();

    String enterValidCardNumber();

    String cardStateBlocked();

    String selectBranchFromList();

    String cardStateExpired();

    String operationRemoveAliasNameNotAvailable();

    String enterCardNumber();

    String enterNewLimit();

    /**
     * convert gives cardErrorMessage for the code, so this interface can be passed wherever a
     * StringConverter is expected.
     */
    @Override
    default String convert(String code) {
        return cardErrorMessage(code);
    }

    default String getFuelTypeName(FuelType type) {
        return fuelTypeName(type);
    }

    default String getFuelName(FuelType type) {
        return fuelTypeName(type);
    }

    default String fuelName(FuelType type) {
        return fuelTypeName(type);
    }

    default String getFuelTypeText(FuelType type) {
        return fuelTypeName(type);
    }

    default String getFuelLabel(FuelType type) {
        return fuelTypeName(type);
    }

    default String getLabel(FuelType type) {
        return fuelTypeName(type);
    }

    /**
     * getFuelCurrency gives the fuel type name, the same text as the six other fuel aliases, not a
     * currency.
     */
    default String getFuelCurrency(FuelType type) {
        return fuelTypeName(type);
    }

    default String getOpen() {
        return cardStateOpen();
    }

    default String getClosed() {
        return cardStateClosed();
    }

    default String getBlocked() {
        return cardStateBlocked();
    }

    default String getExpired() {
        return cardStateExpired();
    }

    /**
     * getNotActive maps to the inactivated state text.
     */
    default String getNotActive() {
        return cardStateInactivated();
    }

    /**
     * Order statuses: getPaidLabel gives statusSuccess, getRejectedLabel gives statusRejected, and
     * getUnderConsiderationLabel gives statusUnderConsideration.
     */
    default String getPaidLabel() {
        return statusSuccess();
    }

    default String getRejectedLabel() {
        return statusRejected();
    }

    default String getUnderConsiderationLabel() {
        return statusUnderConsideration();
    }

    default String getMainCardName() {
        return mainCard();
    }

    /**
     * The value arrives as a string and is passed through as is, so any formatting is the
     * caller's; for example, getMinAmountError("100") equals minimumOrderAmount("100").
     */
    default String getMinAmountError(String value) {
        return minimumOrderAmount(value);
    }

    default String getMaxAmountError(String value) {
        return maximumOrderAmount(value);
    }

    default String getAmountMultipleError(String value) {
        return orderingMultipleMessage(value);
    }

    /**
     * getAmountFormatError gives the enter-the-amount prompt, not a separate format error text.
     */
    default String getAmountFormatError() {
        return enterTheAmount();
    }

    default String getCashOrderCreatedMessage(String phoneNumber, String extBranchId, String orderSum) {
        return cashOrderCompleteMessage(phoneNumber, extBranchId, orderSum);
    }

    default String getRegionRequiredError() {
        return selectRegionFromList();
    }

    default String getCityRequiredError() {
        return selectCityFromList();
    }

    default String getBranchRequiredError() {
        return selectBranchFromList();
    }

    default String getInvalidDataMessage() {
        return incorrectDataMessage();
    }

    /**
     * Empty and invalid limits both show enterNewLimit, so the two cases give the same text.
     */
    default String getEmptyLimitMessage() {
        return enterNewLimit();
    }

    default String getInvalidLimitMessage() {
        return enterNewLimit();
    }

    /**
     * The two empty-name texts differ: getEmptyNameMessage gives operationChangeNameInvalid, while
     * emptyAliasMessage gives operationRemoveAliasNameNotAvailable; getSameNameMessage and
     * sameAliasMessage share operationChangeNameAreTheSame.
     */
    default String getEmptyNameMessage() {
        return operationChangeNameInvalid();
    }

    default String getSameNameMessage() {
        return operationChangeNameAreTheSame();
    }

    default String sameAliasMessage() {
        return operationChangeNameAreTheSame();
    }

    default String emptyAliasMessage() {
        return operationRemoveAliasNameNotAvailable();
    }

    /**
     * Empty and invalid card numbers each have two aliases: the empty ones give enterCardNumber
     * and the invalid ones give enterValidCardNumber.
     */
    default String emptyCardNumberError() {
        return enterCardNumber();
    }

    default String emptyCardNumberMessage() {
        return enterCardNumber();
    }

    default String invalidCardNumberError() {
        return enterValidCardNumber();
    }

    default String invalidCardNumberMessage() {
        return enterValidCardNumber();
    }

    /**
     * Five aliases, from successMessage to cardReissuedMessage, all give
     * operationSuccessfullyAccepted, so limit changes, added cards and reissues share one success
     * text.
     */
    default String successMessage() {
        return operationSuccessfullyAccepted();
    }

    default String getSuccessMessage() {
        return operationSuccessfullyAccepted();
    }

    default String getLimitChangedMessage() {
        return operationSuccessfullyAccepted();
    }

    default String cardAddedMessage() {
        return operationSuccessfullyAccepted();
    }

    default String cardReissuedMessage() {
        return operationSuccessfullyAccepted();
    }

    /** Shown when a cash order is sent with no card chosen to receive it. */
    default String getCardNotFoundError() {
        return notSelectedRecipient();
    }
}
