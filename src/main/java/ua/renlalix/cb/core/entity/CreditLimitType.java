/*
 * Two kinds of credit limit: replenishment and special.
 */
package ua.renlalix.cb.core.entity;

public enum CreditLimitType {
    REPLENISHMENT,
    SPECIAL
}
