package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Input kinds for order fields. Matching is on the annotation string, so spellings must stay as
 * they are, including "employees_count".
 */
public enum CreditOrderFieldTypeResponse {

    @c_2("currency")
    CURRENCY,

    @c_2("repayments")
    REPAYMENTS,

    @c_2("rate")
    RATE,

    @c_2("amount")
    AMOUNT,

    @c_2("pledge")
    PLEDGE,

    @c_2("term")
    TERM,

    @c_2("schedule")
    SCHEDULE,

    @c_2("condition")
    CONDITION,

    @c_2("company_data")
    COMPANY_DATA,

    @c_2("manufacturer")
    MANUFACTURER,

    @c_2("real_estate_market")
    REAL_ESTATE_MARKET,

    @c_2("goals")
    GOALS,

    @c_2("annual_income")
    ANNUAL_INCOME,

    @c_2("employees_count")
    EMPLOYEES_COUNT
}
