/*
 * Anti-fraud result states; with no annotations, the JSON text must equal a constant name exactly.
 */
package ua.renlalix.cb.data.network.response;

public enum SmartIDAntiFraudResultResponse {
    NEW,
    PROCESSING,
    ACCEPT,
    DECLINE,
    REFERER
}
