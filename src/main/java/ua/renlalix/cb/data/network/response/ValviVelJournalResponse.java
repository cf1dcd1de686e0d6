package ua.renlalix.cb.data.network.response;

import java.util.List;

import l8.JsonName;

/**
 * One journal page; last comes from the server as a string and is kept as sent.
 */
public class ValviVelJournalResponse  {

    public static final String RESULT_SUCCESS = "success";

    @JsonName("documents")
    private List<ValviVelDocumentResponse> documents;
    @JsonName("last")
    private String last;
    @JsonName("result")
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
