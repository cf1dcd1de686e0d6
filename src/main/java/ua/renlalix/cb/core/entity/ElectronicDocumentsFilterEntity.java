/*
 * Filter choices for document lists, matching the counts in
 * ElectronicDocumentNumberOfUnreadMessagesEntity.
 */
package ua.renlalix.cb.core.entity;

public enum ElectronicDocumentsFilterEntity {
    ALL,
    INCOMING,
    OUTGOING,
    IN_WORK,
    TO_PAY
}
