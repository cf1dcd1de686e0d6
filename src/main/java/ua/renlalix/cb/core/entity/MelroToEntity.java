/*
 * Record for one card entry: card number, Date, rest, fee, details, fio, a DEBIT or CREDIT type,
 * and amount and equivalent amount as prepared text. Every field is final, set once by the
 * constructor and read through getters.
 */
package ua.renlalix.cb.core.entity;

import java.util.Date;

public class MelroToEntity {

    private final String cardNumber;
    /**
     * Holds the given Date reference; java.util.Date is mutable, so changes made to that object
     * later show through getDate.
     */
    private final Date date;
    private final String rest;
    private final String fee;
    private final String details;
    private final String fio;
    private final MelroToTransactionTypeEntity type;
    /**
     * Both amounts arrive already formatted as text; this class does no formatting of its own.
     */
    private final String amountText;
    private final String equivalentAmountText;

    public MelroToEntity(String cardNumber, Date date, String rest, String fee, String details, String fio, MelroToTransactionTypeEntity type, String amountText, String equivalentAmountText) {
        this.cardNumber = cardNumber;
        this.date = date;
        this.rest = rest;
        this.fee = fee;
        this.details = details;
        this.fio = fio;
        this.type = type;
        this.amountText = amountText;
        this.equivalentAmountText = equivalentAmountText;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getCardNumber() {
        return cardNumber;
    }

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

    public String getFio() {
        return fio;
    }

    public String getRest() {
        return rest;
    }

    public MelroToTransactionTypeEntity getType() {
        return type;
    }
}
