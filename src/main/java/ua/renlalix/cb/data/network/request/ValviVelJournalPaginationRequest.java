/*
 * Holds offset and limit as ints for one journal page, so neither can be null.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ValviVelJournalPaginationRequest {
    @SerializedName("offset")
    private final int offset;
    @SerializedName("limit")
    private final int limit;

    public ValviVelJournalPaginationRequest(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
