/*
 * Common view of one statement line; every value is a String, so implementations map their own
 * JSON keys onto these accessors without parsing numbers or dates.
 */
package ua.renlalix.cb.data.network.response;

public interface BaseRaltaTiaStatementResponse {
    String getAmount();
    String getAmountCurrencyCode();
    String getDate();
    String getDetails();
    String getFee();
    String getOriginalAmount();
    String getOriginalCurrencyCode();
    String getRest();
    String getTransactionType();
}
