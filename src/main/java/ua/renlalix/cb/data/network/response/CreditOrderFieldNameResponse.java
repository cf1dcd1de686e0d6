package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * The reply names of order form fields. Constant names need not match the keys, because only the
 * annotation strings are compared. The key "employers_count" differs from "employees_count" in
 * CreditOrderFieldTypeResponse, so the two cannot share strings. Unknown names match no constant.
 */
public enum CreditOrderFieldNameResponse {

    @c_2("credit_amount")
    CREDIT_AMOUNT,

    @c_2("credit_currency")
    CREDIT_CURRENCY,

    @c_2("type_of_security")
    TYPE_OF_SECURITY,

    @c_2("repayment_schedule")
    REPAYMENT_SCHEDULE,

    @c_2("employers_count")
    EMPLOYERS_COUNT,

    @c_2("credit_term")
    CREDIT_TERM,

    @c_2("credit_rate")
    CREDIT_RATE,

    @c_2("company_data")
    COMPANY_DATA,

    @c_2("zeroing_period")
    ZEROING_PERIOD,

    @c_2("annual_income")
    ANNUAL_INCOME,

    @c_2("type_of_acquired_property")
    TYPE_OF_ACQUIRED_PROPERTY,

    @c_2("manufacturer")
    MANUFACTURER,

    @c_2("goals")
    GOALS,

    @c_2("credit_leased_amount")
    CREDIT_LEASED_AMOUNT,

    @c_2("credit_leased_manufacturer")
    CREDIT_LEASED_MANUFACTURER,

    @c_2("credit_leased_state")
    CREDIT_LEASED_STATE,

    @c_2("credit_leased_type")
    CREDIT_LEASED_TYPE,

    @c_2("real_estate_market")
    REAL_ESTATE_MARKET,

    @c_2("real_estate_type")
    REAL_ESTATE_TYPE,

    @c_2("sht_condition")
    SHT_CONDITION,

    @c_2("sht_manufacturer")
    SHT_MANUFACTURER,

    @c_2("sht_type")
    SHT_TYPE,

    @c_2("collateral_condition")
    COLLATERAL_CONDITION
}
