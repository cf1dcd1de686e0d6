/*
 * Rate history and trading-session state nested under data.resultData. Both getters fall back
 * instead of returning null: the history falls back to an empty list and the state to CLOSED.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.CurrencyRate;

public class ExchangeCurrencyRatesResponse {

    public enum SessionState {
        /**
         * Reads "closed" or "close" on input; Gson writes "closed" on output.
         */
        @SerializedName(value = "closed", alternate = "close")
        CLOSED,

        /**
         * Reads "opened" or "open" on input; Gson writes "opened" on output.
         */
        @SerializedName(value = "opened", alternate = "open")
        OPENED
    }

    private class Data {

        private class ResultData {

            private SessionState sessionState;

            private List<CurrencyRate> history;

        }

        private ResultData resultData;
    }

    private ExchangeCurrencyRatesResponse.Data data;

    private boolean success;

    public List<CurrencyRate> getHistory() {
        // Any missing level gives an immutable empty list, so callers must not add to the result.
        if(data == null || data.resultData == null || data.resultData.history == null) {
            return Collections.emptyList();
        }
        return data.resultData.history;
    }

    public SessionState getSessionState() {
        // A response with only {"success":true} yields CLOSED here. Gson's default enum handling
        // turns an unrecognised state string into null, which also becomes CLOSED.
        if(data == null || data.resultData == null || data.resultData.sessionState == null) {
            return SessionState.CLOSED;
        }
        return data.resultData.sessionState;
    }

    public boolean isSuccess() {
        return success;
    }

}
