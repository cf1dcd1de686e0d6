/*
 * Holds a credit deal detail: a list of amount entries and one date entry, both core entity types
 * that Gson fills from "amount" and "date".
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;
import ua.renlalix.cb.core.entity.CreditResponseFieldDate;

public class CreditDealDetailsAmountResponse {

    /**
     * The list is null, not empty, when "amount" is missing, and the date is null when "date" is
     * missing.
     */
    @SerializedName("amount")
    private List<CreditResponseFieldAmount> amount;

    @SerializedName("date")
    private CreditResponseFieldDate date;


    public List<CreditResponseFieldAmount> getAmount() {
        return amount;
    }

    public CreditResponseFieldDate getDate() {
        return date;
    }
}
