/*
 * Pairs a numeric id with a data string, serialized as id and data.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class SendCloseAccountDocRequest {

    @SerializedName(value = "id")
    private final long id;

    @SerializedName(value = "data")
    private final String data;

    public SendCloseAccountDocRequest(long id, String data) {
        this.id = id;
        this.data = data;
    }

    /**
     * Returns the data field; the class has no separate auth field.
     */
    public String getAuthData() {
        return data;
    }

    public long getId() {
        return id;
    }
}
