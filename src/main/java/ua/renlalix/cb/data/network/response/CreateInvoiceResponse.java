/*
 * Holds the id and status of a created invoice, read from the keys "id" and "status".
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreateInvoiceResponse {

    /**
     * The fields are public as well as exposed by getters, so callers may read or overwrite them
     * directly.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("status")
    public String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
