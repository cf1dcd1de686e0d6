/*
 * Holds the status of an electronic document operation.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentOperationResponse {
    /**
     * Gson accepts either status or STATUS as the key for this field.
     */
    @SerializedName(value = "status", alternate = "STATUS") private String status;

    public String getStatus() {
        return status;
    }
}
