/*
 * Lists three limit types, each matched by Gson from the lowercase string in its annotation, e.g.
 * "current" gives CURRENT.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditDealDetailsLimitTypeResponse {
    @SerializedName("simple")
    SIMPLE,

    @SerializedName("current")
    CURRENT,

    @SerializedName("contract")
    CONTRACT
}
