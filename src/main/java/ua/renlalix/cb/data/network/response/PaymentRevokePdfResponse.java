package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class PaymentRevokePdfResponse {

    /**
     * Both values stay null if the payload omits them.
     */
    @c_2("data")
    private String data;
    @c_2("status")
    private String status;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
