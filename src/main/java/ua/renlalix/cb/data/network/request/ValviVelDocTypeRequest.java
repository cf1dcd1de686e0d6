/*
 * Sends one document type id under document_type_id, the same key the create request uses.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocTypeRequest {
    @SerializedName("document_type_id")
    private final String id;

    public ValviVelDocTypeRequest(String id) {
        this.id = id;
    }
}
