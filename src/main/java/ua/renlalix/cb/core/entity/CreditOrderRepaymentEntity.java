/*
 * Wraps one server string, fixed at construction; it is not validated, so any text, including
 * null, is accepted.
 */
package ua.renlalix.cb.core.entity;

/**
 * Value of a credit order repayment option: the payment schedule type as the server sends it.
 */
public class CreditOrderRepaymentEntity {

    private final String value;

    public CreditOrderRepaymentEntity(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
