/*
 * Six possible anti-fraud outcomes, starting with UNKNOWN.
 */
package ua.renlalix.cb.core.entity;

public enum AntiFraudResult {
    UNKNOWN,
    NEW,
    PROCESSING,
    ACCEPT,
    DECLINE,
    REFERER
}
