/*
 * Immutable holder of one String id; nothing is checked, so null and empty strings pass through
 * unchanged.
 */
package fea;

/**
 * The FEA screen's opening data: the id of an exchange request to open, or null for none.
 */
public class ExchangeRequestId {

    private final String requestId;

    public ExchangeRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
