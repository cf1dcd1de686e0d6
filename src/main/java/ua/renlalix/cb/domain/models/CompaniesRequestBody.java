package ua.renlalix.cb.domain.models;

import json.JsonName;

/**
 * Request body for loading a page of companies, e.g.
 * <pre class="prettyprint">
 * {"action": "companies", "limit": 20, "offset": 0}
 * </pre>
 */
public class CompaniesRequestBody {

    @JsonName("action") protected String action = "companies";
    @JsonName("limit") protected int limit;
    @JsonName("offset") protected int offset;

    /**
     * Serialises as action "companies"; subclasses overwrite action after this constructor runs.
     */
    public CompaniesRequestBody(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}
