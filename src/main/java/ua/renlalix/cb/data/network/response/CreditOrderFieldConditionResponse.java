/*
 * Maps the wire values new and used; other strings decode to null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldConditionResponse {

    @SerializedName("new")
    NEW,

    @SerializedName("used")
    USED
}
