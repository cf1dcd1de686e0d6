/*
 * Maps screen-name strings to destinations. parseScreenName finds the matching constant and
 * returns null for an unknown name.
 */
package ua.renlalix.cb.domain.models;

public enum ScreenDestination {
    PAYMENTS("payments"),
    DEPOSITS("deposits"),
    CURRENCY_EXCHANGE("currencyExchange"),
    DOCUMENTS_MANAGEMENT("documentsManagement"),
    DOCUMENTS_BUDGET("documentsBudget"),
    PAYMENT_CREATE("paymentCreate"),
    PAYMENT_CREATE_TO_BUDGET("paymentCreateToBudget"),
    CREDITS("credits"),
    SELL_CURRENCY("sellCurrency"),
    BUY_CURRENCY("buyCurrency"),
    CREATE_SMART_ID("createSmartId"),
    SALARY("salary"),
    SIGN_SMART_ID("signSmartID"),
    ELECTRONIC_REPORTING("valviVel"),
    ELECTRONIC_REPORTING_CREATE("valviVelCreate");

    private final String screenName;

    private ScreenDestination(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The match is exact and case-sensitive: "signSmartID" gives SIGN_SMART_ID, while
     * "signSmartId" gives null. A null argument also gives null, because equals(null) is false.
     */
    public static ScreenDestination parseScreenName(String screenName) {
        for (ScreenDestination destination: values()) {
            if (destination.screenName.equals(screenName)) {
                return destination;
            }
        }
        return null;
    }
}
