package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Every constant binds to the exact lowercase key in its annotation. An unknown value does not
 * match any constant.
 */
public enum CreditOrderFieldCompanyDataResponse {

    @c_2("business")
    BUSINESS,

    @c_2("startup")
    STARTUP
}
