/*
 * Sends one document id string under the key document_id.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocRequest {
    @SerializedName("document_id")
    private final String id;

    public ValviVelDocRequest(String id) {
        this.id = id;
    }
}
