/*
 * Describes one payment tab as a name and an enabled flag.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentTabResponse {

    @SerializedName("name")
    private String name;
    @SerializedName("enable")
    private boolean enable;

    /**
     * No-arg constructor for Gson; a missing enable then stays false.
     */
    public PaymentTabResponse() {
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public PaymentTabResponse(String name, boolean enable) {
        this.name = name;
        this.enable = enable;
    }
}
