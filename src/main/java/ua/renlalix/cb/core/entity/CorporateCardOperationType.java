/*
 * Two-letter operation type codes held in CorporateCardOperationEntity.
 */
package ua.renlalix.cb.core.entity;

public enum CorporateCardOperationType {
    AC,
    OC,
    CC,
    BC,
    UC,
    AR,
    LI,
    LC,
    OS,
    UA,
    UP,
    GN,
    CN,
    RC,
    AB
}
