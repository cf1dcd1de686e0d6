/*
 * Combines a filters block and a pagination block into one journal query, nested under the keys
 * filters and pagination.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelJournalRequest {
    @SerializedName("filters")
    private final ValviVelJournalFiltersRequest filters;
    @SerializedName("pagination")
    private final ValviVelJournalPaginationRequest pagination;

    public ValviVelJournalRequest(ValviVelJournalFiltersRequest filters,
                                             ValviVelJournalPaginationRequest pagination) {
        this.filters = filters;
        this.pagination = pagination;
    }
}
