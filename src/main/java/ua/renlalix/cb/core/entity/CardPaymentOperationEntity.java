/*
 * Immutable, serializable record of one card payment operation. It holds a ref, the creation date,
 * and a write-off side and an enrollment side, each with a number, a name and a main-card flag,
 * plus a corp name for enrollment. It also holds details, amount and currency, a State, a status
 * color, a fuel type and an error code. The constructor stores every argument as given and the
 * getters return them untouched.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;
import java.util.Date;

public class CardPaymentOperationEntity implements Serializable {

    private final String ref;
    private final Date createDate;
    private final String writeOffNumber;
    private final String writeOffName;
    private final String enrollmentNumber;
    private final String enrollmentName;
    private final String enrollmentCorpName;
    private final String details;
    /**
     * Held as a double, unlike the float balances on the card entities, so converting between the
     * two can change the low digits.
     */
    private final double amount;
    private final CurrencyEntity currencyEntity;
    private final boolean isWriteOffMainCard;
    private final boolean isEnrollmentMainCard;
    private final State state;
    private final StatusColor statusColor;
    private final FuelType fuelType;
    /**
     * Stored as given. Nothing here ties it to state, so a null code may come with any State.
     */
    private final String errorCode;

    public CardPaymentOperationEntity(String ref,
                                      Date createDate,
                                      String writeOffNumber,
                                      String writeOffName,
                                      String enrollmentNumber,
                                      String enrollmentName,
                                      String enrollmentCorpName,
                                      String details,
                                      double amount,
                                      CurrencyEntity currencyEntity,
                                      boolean isWriteOffMainCard,
                                      boolean isEnrollmentMainCard,
                                      State state,
                                      StatusColor statusColor,
                                      FuelType fuelType,
                                      String errorCode) {
        this.ref = ref;
        this.createDate = createDate;
        this.writeOffNumber = writeOffNumber;
        this.writeOffName = writeOffName;
        this.enrollmentNumber = enrollmentNumber;
        this.enrollmentName = enrollmentName;
        this.enrollmentCorpName = enrollmentCorpName;
        this.details = details;
        this.amount = amount;
        this.currencyEntity = currencyEntity;
        this.isWriteOffMainCard = isWriteOffMainCard;
        this.isEnrollmentMainCard = isEnrollmentMainCard;
        this.state = state;
        this.statusColor = statusColor;
        this.fuelType = fuelType;
        this.errorCode = errorCode;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that calls setTime on it changes
     * this otherwise immutable record.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public String getDetails() {
        return details;
    }

    public String getEnrollmentCorpName() {
        return enrollmentCorpName;
    }

    public String getEnrollmentName() {
        return enrollmentName;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public String getRef() {
        return ref;
    }

    public State getState() {
        return state;
    }

    public StatusColor getStatusColor() {
        return statusColor;
    }

    public String getWriteOffName() {
        return writeOffName;
    }

    public String getWriteOffNumber() {
        return writeOffNumber;
    }

    public boolean isEnrollmentMainCard() {
        return isEnrollmentMainCard;
    }

    public boolean isWriteOffMainCard() {
        return isWriteOffMainCard;
    }

    /**
     * Outcomes an operation can carry in its state field: paid, rejected, or still under
     * consideration.
     */
    public enum State {
        PAID,
        REJECTED,
        UNDER_CONSIDERATION
    }
}
