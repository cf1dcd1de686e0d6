/*
 * Common read-only view of a credit request stage, giving a date string and the external state
 * reached.
 */
package ua.renlalix.cb.data.network.response;

public interface CreditRequestStage {

    String getDate();
    CreditRequestState getExternalState();
}
