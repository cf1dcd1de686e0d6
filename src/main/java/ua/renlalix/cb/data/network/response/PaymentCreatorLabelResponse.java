package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Both fields stay null when the payload omits them, since no constructor or default sets them.
 */
public class PaymentCreatorLabelResponse {

    @c_2("id")
    private String id;
    @c_2("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
