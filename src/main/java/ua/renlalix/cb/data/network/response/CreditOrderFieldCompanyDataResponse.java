/*
 * Maps the wire values business and startup; Gson turns any other string into null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldCompanyDataResponse {

    @SerializedName("business")
    BUSINESS,

    @SerializedName("startup")
    STARTUP
}
