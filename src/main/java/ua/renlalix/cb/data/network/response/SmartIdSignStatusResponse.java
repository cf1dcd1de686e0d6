package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.c_2;

public class SmartIdSignStatusResponse {

    @c_2("status")
    private String status;
    /**
     * signatures is null, not empty, when absent.
     */
    @c_2("signatures")
    private List<SmartIdSignatureResponse> signatures;

    public List<SmartIdSignatureResponse> getSignatures() {
        return signatures;
    }

    public String getStatus() {
        return status;
    }
}
