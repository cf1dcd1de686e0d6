package ua.renlalix.cb.data.network.response;

import l8.JsonName;

/**
 * Default period values per period kind. Each field stays null when the server omits it, and
 * setters let callers fill it in afterwards.
 */
public class ValviVelDocumentTypePeriodDefaultsResponse {

    @JsonName("month")
    private String month;
    @JsonName("quarter")
    private String quarter;
    @JsonName("year")
    private String year;

    public String getMonth() {
        return month;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
