/*
 * Kinds of credit order detail, with UNKNOWN as the first constant.
 */
package ua.renlalix.cb.core.entity;

public enum CreditOrderDetailsTypeEntity {
    UNKNOWN,
    CURRENCY,
    AMOUNT,
    RATE,
    TERM,
    REPAYMENT,
    PLEDGES,
    MANDATORY_PERIOD,
    AREA_INFO
}
