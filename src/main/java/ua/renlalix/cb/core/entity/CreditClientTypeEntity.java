/*
 * Enumerates the two credit client categories, VIP and MSB.
 */
package ua.renlalix.cb.core.entity;

public enum CreditClientTypeEntity {
    VIP,
    MSB
}
