/*
 * Lists the pledge kinds the server may name, each bound to its exact wire string.
 * CreditPledgeResponse uses this enum for both of its fields, and an unlisted string decodes to
 * null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditPledgeTypeResponse {

    @SerializedName("sht_s")
    SHT_S,

    @SerializedName("equipment")
    EQUIPMENT,

    @SerializedName("vehicle")
    VEHICLE,

    @SerializedName("comm_vehicle")
    COMM_VEHICLE,

    @SerializedName("sht_p")
    SHT_P,

    @SerializedName("special_equipment")
    SPECIAL_EQUIPMENT,

    @SerializedName("railway_cars")
    RAILWAY_CARS,

    @SerializedName("residential")
    RESIDENTIAL,

    @SerializedName("uninhabited")
    UNINHABITED,

    @SerializedName("product")
    PRODUCT
}
