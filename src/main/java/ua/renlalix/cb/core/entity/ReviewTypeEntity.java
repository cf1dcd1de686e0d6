/*
 * The three review outcomes a ReviewEntity can store as its type.
 */
package ua.renlalix.cb.core.entity;

public enum ReviewTypeEntity {
    POSITIVE,
    NEGATIVE,
    LATER
}
