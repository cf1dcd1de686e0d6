/*
 * Gson request body for a client's credit requests between a start date and an end date.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditRequestRequest {
    @SerializedName("client_id")
    private String clientId;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("type_app")
    private String typeApp;

    @SerializedName("first_by_date_edited")
    private boolean firstByDateEdited;

    public CreditRequestRequest(String clientId, String startDate, String endDate) {
        this.clientId = clientId;
        this.startDate = startDate;
        this.endDate = endDate;
        // type_app and first_by_date_edited are fixed at "c" and true, so callers only choose the
        // client and the date range. The dates are passed through unchanged, so the caller sets
        // their format.
        this.typeApp = "c";
        this.firstByDateEdited = true;
    }
}
