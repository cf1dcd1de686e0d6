/*
 * A single exchange request taken from the "data" object, plus requestId matched by its field
 * name.
 */
package ua.renlalix.cb.utils.rest.models.json;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestResponse {

    @SerializedName("data")
    private ExchangeRequest exchangeRequest;

    private String requestId;

    public ExchangeRequest getExchangeRequest() {
        return exchangeRequest;
    }

    public String getRequestId() {
        return requestId;
    }

}
