/*
 * Unwraps the JSON data envelope to reach its history list; getHistory returns an empty list when
 * data is missing, but null when only history is missing.
 */
package ua.renlalix.cb.utils.rest.models;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExchangeRatesResponse {
    @SerializedName("data") private Data data;

    public List<CurrencyHistory> getHistory() {
        return data == null ? Collections.<CurrencyHistory>emptyList() : data.history;
    }

    private class Data {
        @SerializedName("history") private List<CurrencyHistory> history;
    }
}
