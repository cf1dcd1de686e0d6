/*
 * Names the order-form fields the server can send, each constant bound by @SerializedName to its
 * exact wire key. The Java constants can be renamed freely, but the annotation strings must not
 * change. A key missing from this list decodes to null instead of failing the parse, so an
 * unlisted field name reaches callers as null.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public enum CreditOrderFieldNameResponse {

    @SerializedName("credit_amount")
    CREDIT_AMOUNT,

    @SerializedName("credit_currency")
    CREDIT_CURRENCY,

    @SerializedName("type_of_security")
    TYPE_OF_SECURITY,

    @SerializedName("repayment_schedule")
    REPAYMENT_SCHEDULE,

    /**
     * The wire key here is employers_count, while CreditOrderFieldTypeResponse uses
     * employees_count, so the two strings are not interchangeable.
     */
    @SerializedName("employers_count")
    EMPLOYERS_COUNT,

    @SerializedName("credit_term")
    CREDIT_TERM,

    @SerializedName("credit_rate")
    CREDIT_RATE,

    @SerializedName("company_data")
    COMPANY_DATA,

    @SerializedName("zeroing_period")
    ZEROING_PERIOD,

    @SerializedName("annual_income")
    ANNUAL_INCOME,

    @SerializedName("type_of_acquired_property")
    TYPE_OF_ACQUIRED_PROPERTY,

    @SerializedName("manufacturer")
    MANUFACTURER,

    @SerializedName("goals")
    GOALS,

    @SerializedName("credit_leased_amount")
    CREDIT_LEASED_AMOUNT,

    @SerializedName("credit_leased_manufacturer")
    CREDIT_LEASED_MANUFACTURER,

    @SerializedName("credit_leased_state")
    CREDIT_LEASED_STATE,

    @SerializedName("credit_leased_type")
    CREDIT_LEASED_TYPE,

    @SerializedName("real_estate_market")
    REAL_ESTATE_MARKET,

    @SerializedName("real_estate_type")
    REAL_ESTATE_TYPE,

    @SerializedName("sht_condition")
    SHT_CONDITION,

    @SerializedName("sht_manufacturer")
    SHT_MANUFACTURER,

    @SerializedName("sht_type")
    SHT_TYPE,

    @SerializedName("collateral_condition")
    COLLATERAL_CONDITION
}
