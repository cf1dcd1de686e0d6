/*
 * Gson maps the JSON strings commerce, nbu and free to these three constants.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public enum FeaExchangeType {
    @SerializedName("commerce") COMMERCE,
    @SerializedName("nbu") NBU,
    @SerializedName("free") FREE
}
