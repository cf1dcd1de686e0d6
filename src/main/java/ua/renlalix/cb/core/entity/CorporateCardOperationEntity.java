/*
 * Immutable record of one corporate card operation: its date, card number, status type and
 * operation type, a status color, an amount and details, all stored as given.
 */
package ua.renlalix.cb.core.entity;

import java.util.Date;

public class CorporateCardOperationEntity {
    private final Date date;
    private final String cardNumber;
    private final CorporateCardOperationStatusType statusType;
    private final CorporateCardOperationType type;
    private final StatusColor statusColor;
    /**
     * A boxed Float, so the amount may be null and getAmount can return null. Unboxing that null
     * into a float throws NullPointerException.
     */
    private final Float amount;
    private final String details;

    public CorporateCardOperationEntity(Date date,
                                        String cardNumber,
                                        CorporateCardOperationStatusType statusType,
                                        CorporateCardOperationType type,
                                        StatusColor statusColor,
                                        Float amount,
                                        String details) {
        this.date = date;
        this.cardNumber = cardNumber;
        this.statusType = statusType;
        this.type = type;
        this.statusColor = statusColor;
        this.amount = amount;
        this.details = details;
    }

    public Float getAmount() {
        return amount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns the stored Date itself, so calling setTime on it alters this record.
     */
    public Date getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public StatusColor getStatusColor() {
        return statusColor;
    }

    public CorporateCardOperationStatusType getStatusType() {
        return statusType;
    }

    public CorporateCardOperationType getType() {
        return type;
    }
}
