package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditRequestDetailsRequest {

    @c_2("id")
    private String id;

    @c_2("client_id")
    private String clientId;

    public CreditRequestDetailsRequest(String id, String clientId) {
        this.id = id;
        this.clientId = clientId;
    }
}
