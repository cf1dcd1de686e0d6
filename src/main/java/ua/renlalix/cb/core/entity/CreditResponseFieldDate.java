/*
 * Date field keys that Gson reads through their SerializedName strings, for example "planDate"
 * gives PLAN_DATE; "1" and "25" are string labels.
 */
package ua.renlalix.cb.core.entity;

import com.google.gson.annotations.SerializedName;

public enum CreditResponseFieldDate {

    @SerializedName("1")DATE_1,
    @SerializedName("25")DATE_25,
    @SerializedName("lastDayOfMonth")LAST_DAY_OF_MONTH,

    @SerializedName("dat_p")DAT_P,
    @SerializedName("dat_s")DAT_S,
    @SerializedName("planDate")PLAN_DATE,

    @SerializedName("dateStartEx")DATE_START_EX,
}
