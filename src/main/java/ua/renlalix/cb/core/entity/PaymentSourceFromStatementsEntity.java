/*
 * Preset source with the PAYMENTS system code and CREATE_PAYMENT creation code.
 */
package ua.renlalix.cb.core.entity;

public class PaymentSourceFromStatementsEntity extends PaymentSourceEntity {
    public PaymentSourceFromStatementsEntity() {
        super(SystemSource.PAYMENTS, HowCreate.CREATE_PAYMENT);
    }
}
