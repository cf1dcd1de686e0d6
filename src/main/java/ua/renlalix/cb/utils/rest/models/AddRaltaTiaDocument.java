/*
 * ExchangeDocument that carries only a content string; it has no document number or reference, and
 * both getters return an empty string.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

public class AddRaltaTiaDocument implements ExchangeDocument {

    private final String content;

    public AddRaltaTiaDocument(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getDocNumber() {
        return "";
    }

    @Override
    public String getRef() {
        return "";
    }
}
