/*
 * Lists the input kinds a form field can have, as named by the server's type key.
 * CreditOrderFieldResponse reads it, and any string not listed decodes to null, which leaves that
 * field's type unset for callers to handle.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldTypeResponse {

    @SerializedName("currency")
    CURRENCY,

    @SerializedName("repayments")
    REPAYMENTS,

    @SerializedName("rate")
    RATE,

    @SerializedName("amount")
    AMOUNT,

    @SerializedName("pledge")
    PLEDGE,

    @SerializedName("term")
    TERM,

    @SerializedName("schedule")
    SCHEDULE,

    @SerializedName("condition")
    CONDITION,

    @SerializedName("company_data")
    COMPANY_DATA,

    @SerializedName("manufacturer")
    MANUFACTURER,

    @SerializedName("real_estate_market")
    REAL_ESTATE_MARKET,

    @SerializedName("goals")
    GOALS,

    @SerializedName("annual_income")
    ANNUAL_INCOME,

    @SerializedName("employees_count")
    EMPLOYEES_COUNT
}
