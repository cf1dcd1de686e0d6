/*
 * Wraps the list of document types with a result string; RESULT_SUCCESS repeats the same value
 * declared in the other ValviVel list responses.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypesResponse {

    public static final String RESULT_SUCCESS = "success";

    @SerializedName("document_types")
    private List<ValviVelDocumentTypeResponse> documentTypes;
    @SerializedName("result")
    private String result;

    public List<ValviVelDocumentTypeResponse> getDocumentTypes() {
        return documentTypes;
    }

    public String getResult() {
        return result;
    }
}
