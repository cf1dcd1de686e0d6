package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * The no-argument constructor leaves name null and enable false.
 */
public class PaymentTabResponse {

    @c_2("name")
    private String name;
    @c_2("enable")
    private boolean enable;

    public PaymentTabResponse() {
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public PaymentTabResponse(String name, boolean enable) {
        this.name = name;
        this.enable = enable;
    }
}
