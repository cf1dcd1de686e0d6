/*
 * Holds one page of a document list parsed by Gson from JSON: the documents plus limit, offset and
 * total counters, all read through plain getters.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentsResponse {

    /**
     * Stays null when the key is absent, so callers must check before iterating; the three
     * counters are primitive ints and read as 0 when missing.
     */
    @SerializedName("documents")
    private List<ElectronicDocumentResponse> documents;
    @SerializedName("limit")
    private int limit;
    @SerializedName("offset")
    private int offset;
    @SerializedName("total")
    private int total;

    public List<ElectronicDocumentResponse> getDocuments() {
        return documents;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }
}
