package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreditRequestRequest {
    @c_2("client_id")
    private String clientId;

    @c_2("start_date")
    private String startDate;

    @c_2("end_date")
    private String endDate;

    @c_2("type_app")
    private String typeApp;

    @c_2("first_by_date_edited")
    private boolean firstByDateEdited;

    public CreditRequestRequest(String clientId, String startDate, String endDate) {
        this.clientId = clientId;
        this.startDate = startDate;
        this.endDate = endDate;
        // Fixed app type "c" and firstByDateEdited true are always sent; only client and dates
        // vary.
        this.typeApp = "c";
        this.firstByDateEdited = true;
    }
}
