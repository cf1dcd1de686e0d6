package ua.renlalix.cb.core.entity;

import annotation.ResponseValue;

public enum CreditResponseFieldDate {

    /**
     * Fixed day-of-month values ("1", "25") share the enum with named date fields.
     */
    @ResponseValue("1")DATE_1,
    @ResponseValue("25")DATE_25,
    @ResponseValue("lastDayOfMonth")LAST_DAY_OF_MONTH,

    @ResponseValue("dat_p")DAT_P,
    @ResponseValue("dat_s")DAT_S,
    @ResponseValue("planDate")PLAN_DATE,

    @ResponseValue("dateStartEx")DATE_START_EX,
}
