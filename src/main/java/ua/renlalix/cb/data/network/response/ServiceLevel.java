/*
 * Maps service level codes to constants.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum ServiceLevel {
    /**
     * Reads both "k" and "K" as VIP; writing uses "k".
     */
    @SerializedName(value = "k", alternate = "K") VIP,
    @SerializedName("2") MSB
}
