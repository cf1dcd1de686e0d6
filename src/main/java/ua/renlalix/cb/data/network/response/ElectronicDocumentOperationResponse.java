package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class ElectronicDocumentOperationResponse {
    /**
     * Accepts both "status" and "STATUS" because alternate adds the second key.
     */
    @c_2(value = "status", alternate = "STATUS") private String status;

    public String getStatus() {
        return status;
    }
}
