package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class CreateInvoiceResponse {

    /**
     * The fields are public as well as having getters.
     */
    @c_2("id")
    public String id;

    @c_2("status")
    public String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
