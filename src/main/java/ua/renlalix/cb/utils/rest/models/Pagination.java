/*
 * Paging state: limit and the current transaction id come from constructors. The next id and
 * next-page flag have no setters, so only reflective filling such as Gson's can set them.
 */
package ua.renlalix.cb.utils.rest.models;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName("limit") private int limit;
    @SerializedName("exist_next_page") private Boolean existNextPage;
    @SerializedName("next_technical_transaction_id") private String nextId;
    @SerializedName("technical_transaction_id") private String transactionId;

    public Pagination() {}

    public Pagination(int limit) {
        this.limit = limit;
    }

    public Pagination(int limit, String transactionId) {
        this.limit = limit;
        this.transactionId = transactionId;
    }

    public String getNextId() {
        return nextId;
    }

    /**
     * A missing exist_next_page (null) reads as false, so the result never fails on unboxing.
     */
    public boolean hasExistNextPage() {
        return existNextPage != null ? existNextPage : false;
    }
}
