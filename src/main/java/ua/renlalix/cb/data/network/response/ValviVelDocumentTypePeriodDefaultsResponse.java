/*
 * Holds month, quarter and year values as strings, with setters, so unlike most classes here it
 * can be changed after parsing.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypePeriodDefaultsResponse {

    @SerializedName("month")
    private String month;
    @SerializedName("quarter")
    private String quarter;
    @SerializedName("year")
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

    /**
     * The setters accept any string, including null; nothing checks the value.
     */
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
