/*
 * Maps the wire values primary and secondary; other strings decode to null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldRealEstateMarkerResponse {

    @SerializedName("primary")
    PRIMARY,

    @SerializedName("secondary")
    SECONDARY
}
