/*
 * Wraps a deposit order's content as an ExchangeDocument whose reference is the order id.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

public class DepositOrderDocument implements ExchangeDocument {

    private final String orderId;
    private final String content;

    public DepositOrderDocument(String orderId, String content) {
        this.orderId = orderId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getRef() {
        return orderId;
    }

    /**
     * Always empty; this document type has no document number.
     */
    @Override
    public String getDocNumber() {
        return "";
    }
}
