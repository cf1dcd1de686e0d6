/*
 * Two-value choice between closed and active cards.
 */
package ua.renlalix.cb.core.entity;

public enum ShowCardsType {
    CLOSED,
    ACTIVE
}
