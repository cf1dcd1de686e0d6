/*
 * Holds the result string of signing a deposit order, bound by its field name.
 */
package ua.renlalix.cb.data.network.response;

public class DepositSignOrderResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
