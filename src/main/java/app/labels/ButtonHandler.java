/*
 * Declares the credit home tab texts and repayment texts as twelve abstract getters, and layers
 * default aliases on them. An implementation fills only the abstract methods and every alias
 * follows. Several aliases share one source, so changing that text changes all of them together.
 */
package app.labels;

/**
 * Texts of the credit screens: the tab titles of the credits home, and the titles, hints and
 * messages of the credit repayment. Implemented by app/credit/text/CreditRepayStrings; the screens
 * and bindings read the same texts under the names of the default methods.
 */
public interface ButtonHandler {

    String getLimitsTitle();

    String getDealsTitle();

    String getRepayValidationAmountMessage();

    String getRequestsTitle();

    String getRepayButtonTitle();

    String getRepayDestination(String amount, String currency);

    String getRepayFailureMessage();

    String getFullRepayAmountTitle();

    String getRepayTitle();

    String getRepayAccountSelectMessage();

    String getRepayPayerAccountHint();

    String getCreditsMenuTitle();

    default String getRaldeVioTitle() {
        return getLimitsTitle();
    }

    default String getCreditDealsTitle() {
        return getDealsTitle();
    }

    default String getCreditRequestsTitle() {
        return getRequestsTitle();
    }

    /** Title of the repayment screen. */
    default String getTitle() {
        return getRepayTitle();
    }

    /**
     * getHeader, getSelectAccountTitle and getPayerAccountTitle all return the payer account hint;
     * an implementation can override one of them to give it its own text.
     */
    default String getHeader() {
        return getRepayPayerAccountHint();
    }

    /**
     * getButtonText and getText both return the repay button title.
     */
    default String getButtonText() {
        return getRepayButtonTitle();
    }

    default String getText() {
        return getRepayButtonTitle();
    }

    default String getTotalDebtLabel() {
        return getFullRepayAmountTitle();
    }

    default String getSelectAccountTitle() {
        return getRepayPayerAccountHint();
    }

    default String getPayerAccountTitle() {
        return getRepayPayerAccountHint();
    }

    default String getPayerAccountMessage() {
        return getRepayAccountSelectMessage();
    }

    default String getAmountMessage() {
        return getRepayValidationAmountMessage();
    }

    /** Purpose text of the repayment payment. */
    default String getCreditTitle(String first, String second) {
        // first goes in as the amount and second as the currency, so callers must pass them in
        // that order.
        return getRepayDestination(first, second);
    }

    default String getErrorScreen() {
        return getRepayFailureMessage();
    }
}
