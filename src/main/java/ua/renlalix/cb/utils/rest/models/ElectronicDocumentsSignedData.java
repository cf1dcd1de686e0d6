/*
 * ExchangeDocument for signed electronic documents, holding an id used as the reference, a
 * document number and an optional edrpou. The two constructors differ only in whether edrpou is
 * present.
 */
package ua.renlalix.cb.utils.rest.models;

import app.util.Maybe;

import app.payment.model.ExchangeDocument;

public class ElectronicDocumentsSignedData implements ExchangeDocument {

    private final String id;
    private final String docNumber;
    /**
     * Empty when built with the two-argument constructor; callers check it through Maybe instead
     * of a null.
     */
    private final Maybe<String> edrpou;

    public ElectronicDocumentsSignedData(String id, String docNumber) {
        this.id = id;
        this.docNumber = docNumber;
        this.edrpou = Maybe.empty();
    }

    public ElectronicDocumentsSignedData(String id, String docNumber, String edrpou) {
        this.id = id;
        this.docNumber = docNumber;
        this.edrpou = Maybe.of(edrpou);
    }

    @Override
    public String getDocNumber() {
        return docNumber;
    }

    public Maybe<String> getEdrpou() {
        return edrpou;
    }

    @Override
    public String getRef() {
        return id;
    }
}
