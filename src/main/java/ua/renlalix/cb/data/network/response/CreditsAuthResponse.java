/*
 * Credits authorization data: a numeric client segment and a vip value kept as a string.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreditsAuthResponse {

    /**
     * Primitive int, so a missing client_segment reads as 0 and cannot be told apart from a sent
     * 0.
     */
    @SerializedName("client_segment") private int clientSegment;
    @SerializedName("vip") private String vip;

    public int getClientSegment() {
        return clientSegment;
    }

    public String getVip() {
        return vip;
    }
}
