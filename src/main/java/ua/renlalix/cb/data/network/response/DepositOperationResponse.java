/*
 * Result of a deposit operation as two ints, id and rc, bound by name; absent keys read as 0.
 */
package ua.renlalix.cb.data.network.response;

public class DepositOperationResponse {
    private int id;
    private int rc;

    public int getId() {
        return id;
    }

    public int getRc() {
        return rc;
    }
}
