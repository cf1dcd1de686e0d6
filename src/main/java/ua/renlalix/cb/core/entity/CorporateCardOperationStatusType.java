/*
 * Processing status values for a corporate card operation, as held in
 * CorporateCardOperationEntity.
 */
package ua.renlalix.cb.core.entity;

public enum CorporateCardOperationStatusType {
    NEW,
    IN_PROCESSING,
    COMPLETED,
    ERROR,
    REJECTED
}
