/*
 * Sends one string under the key value, set once by the constructor.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SmartIdConfirmSubmitRequest {
    @SerializedName("value")
    private final String value;

    public SmartIdConfirmSubmitRequest(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
