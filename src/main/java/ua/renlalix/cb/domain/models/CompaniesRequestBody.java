package ua.renlalix.cb.domain.models;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for loading a page of companies, e.g.
 * <pre class="prettyprint">
 * {"action": "companies", "limit": 20, "offset": 0}
 * </pre>
 */
public class CompaniesRequestBody {

    @SerializedName("action") protected String action = "companies";
    @SerializedName("limit") protected int limit;
    @SerializedName("offset") protected int offset;

    /**
     * Serialises as action "companies"; subclasses overwrite action after this constructor runs.
     */
    public CompaniesRequestBody(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }
}
