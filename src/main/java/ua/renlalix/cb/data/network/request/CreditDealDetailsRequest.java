package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditDealDetailsRequest {

    @c_2("id")
    private String id;

    public CreditDealDetailsRequest(String id) {
        this.id = id;
    }
}
