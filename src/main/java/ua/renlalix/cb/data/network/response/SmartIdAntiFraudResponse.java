/*
 * Pairs a status string with an anti-fraud result read from "antifraudResult".
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SmartIdAntiFraudResponse {

    /**
     * Status text for success; compare it with equals, since getStatus() may be null.
     */
    public static final String STATUS_SUCCESS = "success";

    @SerializedName("status")
    private String status;
    /**
     * An unrecognised result string deserializes to null.
     */
    @SerializedName("antifraudResult")
    private SmartIDAntiFraudResultResponse result;

    public SmartIDAntiFraudResultResponse getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
