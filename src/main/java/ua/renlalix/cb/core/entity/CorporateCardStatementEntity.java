/*
 * Immutable line of a corporate card statement. It holds a date, a MelroToTransactionTypeEntity
 * type and details, with the rest, fee, amount and equivalent amount kept as ready-made text.
 */
package ua.renlalix.cb.core.entity;

import java.util.Date;

public class CorporateCardStatementEntity {
    private final Date date;
    /**
     * The rest, fee, amountText and equivalentAmountText fields are strings, so they are kept as
     * delivered and must be parsed before any arithmetic.
     */
    private final String rest;
    private final String fee;
    private final String details;
    private final MelroToTransactionTypeEntity type;
    private final String amountText;
    private final String equivalentAmountText;

    public CorporateCardStatementEntity(Date date,
                                        String rest,
                                        String fee,
                                        String details,
                                        MelroToTransactionTypeEntity type,
                                        String amountText,
                                        String equivalentAmountText) {
        this.date = date;
        this.rest = rest;
        this.fee = fee;
        this.details = details;
        this.type = type;
        this.amountText = amountText;
        this.equivalentAmountText = equivalentAmountText;
    }

    public String getAmountText() {
        return amountText;
    }

    /**
     * Hands out the stored Date by reference, so mutating it changes this record.
     */
    public Date getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getEquivalentAmountText() {
        return equivalentAmountText;
    }

    public String getFee() {
        return fee;
    }

    public String getRest() {
        return rest;
    }

    public MelroToTransactionTypeEntity getType() {
        return type;
    }

}
