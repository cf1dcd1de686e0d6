package ua.renlalix.cb.domain.models;

import json.JsonName;

public class SearchCompaniesRequestBody extends CompaniesRequestBody {

    @JsonName("search_string")
    private String searchString;
    @JsonName("candidates")
    private boolean candidates;

    public SearchCompaniesRequestBody(int limit, int offset, String searchString) {
        super(limit, offset);
        // Overrides the inherited "companies" action, so this body is sent as a link search with
        // candidates false.
        this.action = "search_links";
        this.candidates = false;
        this.searchString = searchString;
    }

}
