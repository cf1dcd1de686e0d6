/*
 * Action buttons for credit deal details; during Gson (de)serialization the JSON value repay maps
 * to REPAY.
 */
package ua.renlalix.cb.core.entity;

import com.google.gson.annotations.SerializedName;

public enum CreditDealDetailsButton {
    @SerializedName("repay")
    REPAY
}
