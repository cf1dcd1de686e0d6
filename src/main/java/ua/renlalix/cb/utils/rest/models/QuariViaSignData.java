/*
 * Pairs a reference with a string map of data to sign and exposes them as an ExchangeDocument;
 * both values are fixed when it is constructed.
 */
package ua.renlalix.cb.utils.rest.models;

import java.util.Map;

import app.payment.model.ExchangeDocument;

public class QuariViaSignData implements ExchangeDocument {

    private final String ref;
    private final Map<String, String> dataToSign;

    public QuariViaSignData(String ref, Map<String, String> dataToSign) {
        this.ref = ref;
        this.dataToSign = dataToSign;
    }

    public Map<String, String> getDataToSign() {
        return dataToSign;
    }

    @Override
    public String getRef() {
        return ref;
    }

    @Override
    public String getDocNumber() {
        // Always returns an empty string instead of null, because no document number is held.
        return "";
    }
}
