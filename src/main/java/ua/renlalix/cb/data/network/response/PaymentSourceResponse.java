/*
 * Immutable pair of a system source string and a howCreate code, built by the constructor or read
 * by Gson from the camel-case keys.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentSourceResponse {

    @SerializedName("systemSource")
    private final String systemSource;
    /**
     * Primitive int, so a missing howCreate reads as 0.
     */
    @SerializedName("howCreate")
    private final int howCreate;


    public PaymentSourceResponse(String systemSource, int howCreate) {
        this.systemSource = systemSource;
        this.howCreate = howCreate;
    }

    public int getHowCreate() {
        return howCreate;
    }

    public String getSystemSource() {
        return systemSource;
    }
}
