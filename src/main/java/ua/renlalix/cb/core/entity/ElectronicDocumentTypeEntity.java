/*
 * Kinds of electronic document: UNKNOWN, plus incoming and outgoing invoices.
 */
package ua.renlalix.cb.core.entity;

public enum ElectronicDocumentTypeEntity {
    UNKNOWN,
    INVOICE_INCOME,
    INVOICE_OUTCOME
}
