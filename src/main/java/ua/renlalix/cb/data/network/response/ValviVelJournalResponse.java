/*
 * Holds a batch of journal documents, a string read from the key last and a result string checked
 * against RESULT_SUCCESS.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValviVelJournalResponse  {

    public static final String RESULT_SUCCESS = "success";

    /**
     * Null, not empty, when documents is absent.
     */
    @SerializedName("documents")
    private List<ValviVelDocumentResponse> documents;
    @SerializedName("last")
    private String last;
    @SerializedName("result")
    private String result;

    public List<ValviVelDocumentResponse> getDocuments() {
        return documents;
    }

    public String getLast() {
        return last;
    }

    public String getResult() {
        return result;
    }

}
