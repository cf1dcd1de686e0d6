/*
 * Wraps a list of currency quotes and two session flags under a data object, with getters that
 * fall back to an empty list or false when data is missing.
 */
package ua.renlalix.cb.data.network.response;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FeaExchangeRatesResponse {

    @SerializedName("data")
    private Data data;

    /**
     * The empty-list fallback applies only when data itself is null; if data is present without
     * exchangeRates the null field is returned as is. The fallback list cannot be modified.
     */
    public List<FeaExchangeRateResponse> getExchangeRates() {
        return data != null ? data.exchangeRates : Collections.emptyList();
    }

    public boolean isTradeSessionExtended() {
        return data != null && data.isTradeSessionExtended;
    }

    public boolean isTradeSessionOpen() {
        return data != null && data.isTradeSessionOpen;
    }

     static class Data {

        @SerializedName("isTradeSessionOpen")
        private boolean isTradeSessionOpen;

        @SerializedName("isTradeSessionExtended")
        private boolean isTradeSessionExtended;

        @SerializedName("exchangeRates")
        private List<FeaExchangeRateResponse> exchangeRates;

    }
}
