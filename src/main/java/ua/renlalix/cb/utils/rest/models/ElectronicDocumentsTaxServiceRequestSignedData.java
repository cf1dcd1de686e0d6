/*
 * Holds an immutable edrpou and year as an ExchangeDocument whose document number and reference
 * are always empty strings, so callers relying on those two values get nothing from it.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

public class ElectronicDocumentsTaxServiceRequestSignedData implements ExchangeDocument {
    private final String edrpou;
    private final int year;

    public ElectronicDocumentsTaxServiceRequestSignedData(String edrpou, int year) {
        this.edrpou = edrpou;
        this.year = year;
    }

    public String getEdrpou() {
        return edrpou;
    }

    public int getYear() {
        return year;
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
