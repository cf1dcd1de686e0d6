package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Matching of these values is exact and case-sensitive, the same as in the other field enums.
 */
public enum CreditOrderFieldConditionResponse {

    @c_2("new")
    NEW,

    @c_2("used")
    USED
}
