/*
 * Kind of card: physical or digital.
 */
package ua.renlalix.cb.core.entity;

public enum CardType {
    PHYSICAL,
    DIGITAL
}
