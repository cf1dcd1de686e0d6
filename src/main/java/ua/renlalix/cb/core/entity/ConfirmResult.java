/*
 * Values the result of a ConfirmEntity can take. No ordering or transitions between them are
 * defined here.
 */
package ua.renlalix.cb.core.entity;

public enum ConfirmResult {
    PROCESSING,
    ERROR,
    DECLINE,
    ACCEPT,
    INIT,
    CHECKING,
    UNDEFINED
}
