package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Both fields are final, so values come only from the constructor or from reflective
 * deserialization.
 */
public class PaymentSourceResponse {

    @c_2("systemSource")
    private final String systemSource;
    /**
     * A missing howCreate reads as 0.
     */
    @c_2("howCreate")
    private final int howCreate;


    public PaymentSourceResponse(String systemSource, int howCreate) {
        this.systemSource = systemSource;
        this.howCreate = howCreate;
    }

    public int getHowCreate() {
        return howCreate;
    }

    public String getSystemSource() {
        return systemSource;
    }
}
