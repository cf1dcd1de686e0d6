/*
 * Holds one electronic document summary as an immutable value: id, number, counterparty name and
 * code, amount both as a BigDecimal and as preformatted text, document type, status and date. The
 * status object carries the list of actions allowed for the document. Fields are set once in the
 * constructor and read back through getters.
 */
package ua.renlalix.cb.core.entity;

import java.math.BigDecimal;
import java.util.Date;

public class ElectronicDocumentEntity {

    private final String id;
    private final String number;
    private final String counterPartName;
    private final String counterPartCode;
    /**
     * Kept separately from amount; neither is derived from the other, so they only agree if the
     * caller passes matching values.
     */
    private final String formattedAmount;
    private final ElectronicDocumentTypeEntity electronicDocumentType;
    /**
     * The status carries the actions currently allowed, so the available actions are found through
     * this field.
     */
    private final ElectronicDocumentStatusEntity electronicDocumentStatus;
    private final BigDecimal amount;
    /**
     * The Date reference is stored and returned as is, so mutating the returned Date changes this
     * document.
     */
    private final Date date;

    public ElectronicDocumentEntity(String id, String number, String counterPartName, String counterPartCode,
            String formattedAmount, ElectronicDocumentTypeEntity electronicDocumentType,
            ElectronicDocumentStatusEntity electronicDocumentStatus, BigDecimal amount, Date date) {
        this.id = id;
        this.number = number;
        this.counterPartName = counterPartName;
        this.counterPartCode = counterPartCode;
        this.formattedAmount = formattedAmount;
        this.electronicDocumentType = electronicDocumentType;
        this.electronicDocumentStatus = electronicDocumentStatus;
        this.amount = amount;
        this.date = date;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCounterPartCode() {
        return counterPartCode;
    }

    public String getCounterPartName() {
        return counterPartName;
    }

    public Date getDate() {
        return date;
    }

    public ElectronicDocumentStatusEntity getElectronicDocumentStatus() {
        return electronicDocumentStatus;
    }

    public ElectronicDocumentTypeEntity getElectronicDocumentType() {
        return electronicDocumentType;
    }

    public String getFormattedAmount() {
        return formattedAmount;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
