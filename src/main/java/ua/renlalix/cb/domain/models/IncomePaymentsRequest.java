/*
 * Gson request body holding a date range, pagination and an optional text filter. Both dates are
 * stored as the string form of DateUtils.toUnixSeconds.
 */
package ua.renlalix.cb.domain.models;

import app.dateutil.DateUtils;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Pagination;

public class IncomePaymentsRequest {

    @SerializedName("date")
    private final DateRange dateRange;
    @SerializedName("pagination")
    private final Pagination pagination;
    /**
     * Stays null with the four-argument constructor; under Gson's default settings, null fields
     * are left out of the JSON.
     */
    @SerializedName("filter")
    private Filter filter;

    public IncomePaymentsRequest(int limit, String nextId, Date start, Date end) {
        this.pagination = new Pagination(limit, nextId);
        this.dateRange = new DateRange(String.valueOf(DateUtils.toUnixSeconds(start)),
                String.valueOf(DateUtils.toUnixSeconds(end)));
    }

    /**
     * A Filter is created even when query is null or empty.
     */
    public IncomePaymentsRequest(int limit, String nextId, Date start, Date end, String query) {
        this(limit, nextId, start, end);
        this.filter = new Filter(query);
    }


    /**
     * Serialized as an object with "start" and "end" string members.
     */
    private static class DateRange {
        @SerializedName("start")
        private final String startDate;
        @SerializedName("end")
        private final String endDate;

        public DateRange(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    private static class Filter {
        /**
         * Key under which the search text is sent.
         */
        @SerializedName("data_4_fts_all")
        private final String searchQuery;

        public Filter(String searchQuery) {
            this.searchQuery = searchQuery;
        }
    }
}
