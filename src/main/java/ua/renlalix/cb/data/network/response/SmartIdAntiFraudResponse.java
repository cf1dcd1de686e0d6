package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SmartIdAntiFraudResponse {

    /**
     * Compare getStatus with this constant; result can be null when antifraudResult is absent.
     */
    public static final String STATUS_SUCCESS = "success";

    @c_2("status")
    private String status;
    @c_2("antifraudResult")
    private SmartIDAntiFraudResultResponse result;

    public SmartIDAntiFraudResultResponse getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
