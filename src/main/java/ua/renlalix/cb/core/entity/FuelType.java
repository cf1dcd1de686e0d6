/*
 * Six fuel constants, whose declaration order fixes their ordinal() and values() order.
 */
package ua.renlalix.cb.core.entity;

public enum FuelType {
    GAS,
    DIESEL_PULLS,
    DIESEL,
    A_92,
    A_95_PULLS,
    A_95,
    ;
}
