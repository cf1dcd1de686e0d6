/*
 * A page of exchange requests read from data.pages, with offset and total. Every getter except
 * getRequestId dereferences data and throws when "data" is absent.
 */
package ua.renlalix.cb.utils.rest.models.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.ExchangeRequest;

public class ExchangeRequestsResponse {

    public class Data {

        @SerializedName("pages")
        private List<ExchangeRequest> exchangeRequests;

        private int offset;

        private int total;

    }

    private Data data;

    private String requestId;

    public List<ExchangeRequest> getExchangeRequests() {
        return data.exchangeRequests;
    }

    public int getOffset() {
        return data.offset;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getTotal() {
        return data.total;
    }

}
