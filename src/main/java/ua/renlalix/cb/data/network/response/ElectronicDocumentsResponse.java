package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.JsonName;

/**
 * One page of electronic documents; limit and offset echo the paging window and total counts all
 * matching documents on the server.
 */
public class ElectronicDocumentsResponse {

    @JsonName("documents")
    private List<ElectronicDocumentResponse> documents;
    @JsonName("limit")
    private int limit;
    @JsonName("offset")
    private int offset;
    @JsonName("total")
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
