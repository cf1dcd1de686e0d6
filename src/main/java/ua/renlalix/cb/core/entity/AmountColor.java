/*
 * Fixed set of three colors, BLACK, RED and GREEN, for amounts.
 */
package ua.renlalix.cb.core.entity;

public enum AmountColor {
    BLACK,
    RED,
    GREEN
}
