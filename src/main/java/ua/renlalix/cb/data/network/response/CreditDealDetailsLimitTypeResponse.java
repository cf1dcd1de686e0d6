package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Each constant maps from its lowercase name in the payload.
 */
public enum CreditDealDetailsLimitTypeResponse {
    @c_2("simple")
    SIMPLE,

    @c_2("current")
    CURRENT,

    @c_2("contract")
    CONTRACT
}
