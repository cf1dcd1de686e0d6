/*
 * Holds two string lists for a deposit-rates query, serialized as ccy and dlp.
 */
package ua.renlalix.cb.data.network.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetDepositRatesRequest {
    @SerializedName("ccy")
    private final List<String> currencies;
    @SerializedName("dlp")
    private final List<String> types;

    /**
     * Keeps the given lists as passed, not copied, so later changes by the caller appear in the
     * request.
     */
    public GetDepositRatesRequest(List<String> currencies, List<String> types) {
        this.currencies = currencies;
        this.types = types;
    }

    public List<String> getCurrencies() {
        return currencies;
    }

    public List<String> getTypes() {
        return types;
    }
}
