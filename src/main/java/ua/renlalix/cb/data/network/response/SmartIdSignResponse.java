package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class SmartIdSignResponse {

    /**
     * All three values stay null when their keys are absent.
     */
    @c_2("clientId")
    private String clientId;
    @c_2("status")
    private String status;
    @c_2("operationId")
    private String operationId;

    public String getClientId() {
        return clientId;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getStatus() {
        return status;
    }
}
