/*
 * Turns the company page request into a search request. It adds the search string, sends
 * candidates as false, and switches the action to "search_links"; the inherited limit and offset
 * are serialized as well.
 */
package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

public class SearchCompaniesRequestBody extends CompaniesRequestBody {

    @SerializedName("search_string")
    private String searchString;
    @SerializedName("candidates")
    private boolean candidates;

    public SearchCompaniesRequestBody(int limit, int offset, String searchString) {
        super(limit, offset);
        // This overwrites the "companies" value from the superclass field initializer, which has
        // already run during super().
        this.action = "search_links";
        this.candidates = false;
        this.searchString = searchString;
    }

}
