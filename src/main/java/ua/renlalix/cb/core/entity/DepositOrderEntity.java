/*
 * Holds one deposit order as an immutable record: who placed it, the deposit type, what kind of
 * operation it is (Type), its processing stage (Status), its date range, amount, currency, rate,
 * whether the current user must sign it, and an error code. Every field is final, is set once in
 * the constructor and is read back unchanged through its getter. Because the class is
 * Serializable, its enum fields are written by constant name.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;

public class DepositOrderEntity implements Serializable {

    private final String id;
    private final String fullName;
    private final DepositTypeEntity depositTypeEntity;
    private final Status status;
    private final Type type;
    private final Date startDate;
    private final Date endDate;
    /**
     * Amount and rate are floats, unlike the BigDecimal amounts in DepositEntity, so decimal
     * values such as 0.1 are held only approximately.
     */
    private final float amount;
    private final CurrencyEntity currencyEntity;
    private final float rate;
    private final boolean shouldBeSignedByCurrentUser;
    /**
     * Stored exactly as given; the class does not tie it to any Status value.
     */
    private final String errorCode;

    public DepositOrderEntity(String id, String fullName, DepositTypeEntity depositTypeEntity, Status status, Type type, Date startDate, Date endDate,
                              float amount, CurrencyEntity currencyEntity, float rate, boolean shouldBeSignedByCurrentUser,
                              String errorCode) {
        this.id = id;
        this.fullName = fullName;
        this.depositTypeEntity = depositTypeEntity;
        this.status = status;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.amount = amount;
        this.currencyEntity = currencyEntity;
        this.rate = rate;
        this.shouldBeSignedByCurrentUser = shouldBeSignedByCurrentUser;
        this.errorCode = errorCode;
    }

    public float getAmount() {
        return amount;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public DepositTypeEntity getDepositTypeEntity() {
        return depositTypeEntity;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public float getRate() {
        return rate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Status getStatus() {
        return status;
    }

    public Type getType() {
        return type;
    }

    public boolean isShouldBeSignedByCurrentUser() {
        return shouldBeSignedByCurrentUser;
    }

    /**
     * Java serialization writes enum constants by name, so renaming a constant breaks reading
     * previously serialized orders, while reordering them does not.
     */
    public enum Status {
        ON_PROCESSING, FOR_SIGNATURE, SIGNED, COMPLETE, ERROR, EXPIRED, PAYMENT_IN_PROCESSING, PAYMENT_ERROR, DOCUMENT_WORKING_IN_THE_BANK
    }

    public enum Type {
        OPENING_DEPOSIT, TERMINATION_DEPOSIT, WITHDRAWAL_DEPOSIT, CHANGE_CONDITIONS
    }

}
