/*
 * The rates list and session state sit directly inside "data" here, one level shallower than in
 * ExchangeCurrencyRatesResponse. The getters fall back to an empty list and CLOSED, so they never
 * return null.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class ExchangeRatesResponse {

    public enum SessionState {
        /**
         * "close" and "open" are accepted as alternates when reading.
         */
        @SerializedName(value = "closed", alternate = "close")
        CLOSED,

        @SerializedName(value = "opened", alternate = "open")
        OPENED
    }

    private static class Data {

        private List<CurrencyRate> rates;

        private SessionState sessionState;

    }

    private Data data;

    private boolean success;

    public List<CurrencyRate> getRates() {
        // The fallback list is immutable.
        if(data == null || data.rates == null) {
            return Collections.emptyList();
        }
        return data.rates;
    }

    public SessionState getSessionState() {
        if(data == null || data.sessionState == null) {
            return SessionState.CLOSED;
        }
        return data.sessionState;
    }

    public boolean isSuccess() {
        return success;
    }

}
