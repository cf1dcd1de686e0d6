/*
 * Lists the eight states a confirmation result can report.
 */
package ua.renlalix.cb.data.network.request;

public enum SmartIdConfirmResultResponse {

    UNKNOWN, INIT, PROCESSING, CHECKING, ERROR, ACCEPT, DECLINE, UNDEFINED

}
