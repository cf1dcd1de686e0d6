/*
 * ExchangeDocument that carries only terms-and-conditions content, with an empty reference and an
 * empty document number.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

public class RaltaTiaSignTermsConditions implements ExchangeDocument {

    private final String content;

    public RaltaTiaSignTermsConditions(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Always empty; this document has no reference of its own.
     */
    @Override
    public String getRef() {
        return "";
    }

    @Override
    public String getDocNumber() {
        return "";
    }
}
