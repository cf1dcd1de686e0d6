package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditConditionsRequest {

    @c_2("client_id")
    private String clientId;

    public CreditConditionsRequest(String clientId) {
        this.clientId = clientId;
    }
}
