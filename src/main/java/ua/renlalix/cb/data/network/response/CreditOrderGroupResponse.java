/*
 * Binds three loan-group wire keys to enum constants; Gson returns null for any key not listed
 * here.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Group of loans types
 */

public enum CreditOrderGroupResponse {

    @SerializedName("available_579")
    AVAILABLE_579,

    @SerializedName("replenishment_of_working_capital")
    REPLENISHMENT_OF_WORKING_CAPITAL,

    @SerializedName("acquisition_of_fixed_assets")
    ACQUISITION_OF_FIXED_ASSETS
}
