/*
 * Maps the wire values import and domestic; other strings decode to null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldManufacturerResponse {

    @SerializedName("import")
    IMPORT,

    @SerializedName("domestic")
    DOMESTIC
}
