package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Group of loans types
 */

public enum CreditOrderGroupResponse {

    /**
     * The group key strings, including the numbered one, must match the reply exactly.
     */
    @c_2("available_579")
    AVAILABLE_579,

    @c_2("replenishment_of_working_capital")
    REPLENISHMENT_OF_WORKING_CAPITAL,

    @c_2("acquisition_of_fixed_assets")
    ACQUISITION_OF_FIXED_ASSETS
}
