/*
 * Holds a credit deal limit detail: a list of amount entries plus a type read from "type" as a
 * CreditDealDetailsLimitTypeResponse constant.
 */
package ua.renlalix.cb.data.network.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.CreditResponseFieldAmount;

public class CreditDealDetailsLimitResponse {

    @SerializedName("amount")
    private List<CreditResponseFieldAmount> amount;

    /**
     * An absent or unrecognised "type" string leaves this field null, so a caller that switches on
     * it must handle null.
     */
    @SerializedName("type")
    private CreditDealDetailsLimitTypeResponse type;

    public List<CreditResponseFieldAmount> getAmount() {
        return amount;
    }

    public CreditDealDetailsLimitTypeResponse getType() {
        return type;
    }
}
