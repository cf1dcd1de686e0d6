/*
 * Maps the lowercase JSON strings "client" and "bank" onto the two constants.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum ParticipantType {
    @SerializedName("client") CLIENT,
    @SerializedName("bank") BANK
}
