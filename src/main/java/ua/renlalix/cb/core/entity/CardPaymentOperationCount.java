/*
 * Immutable pair of int counts for card payment operations, one in work and one in error, each set
 * once and returned as given.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CardPaymentOperationCount implements Serializable {

    private final int inWork;
    private final int error;

    public CardPaymentOperationCount(int inWork, int error) {
        this.inWork = inWork;
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public int getInWork() {
        return inWork;
    }
}
