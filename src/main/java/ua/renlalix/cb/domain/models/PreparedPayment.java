/*
 * Pairs an exchange document with its encoded form and keeps the document's ref taken at
 * construction. It later receives a list of sign data entities, and the signed document is read
 * from the first of them.
 */
package ua.renlalix.cb.domain.models;

import java.util.List;

import app.payment.model.ExchangeDocument;

import ua.renlalix.cb.core.entity.SmartIdSignDataEntity;

public final class PreparedPayment {

    private final String ref;
    private final String encoded;
    private ExchangeDocument originalData;
    private List<SmartIdSignDataEntity> signDataEntities;

    public PreparedPayment(ExchangeDocument extractIn, String encoded) {
        // extractIn must not be null, because getRef is called on it on the next line.
        setOriginalData(extractIn);
        // The ref is copied once; later calls to setOriginalData do not change it.
        this.ref = extractIn.getRef();
        this.encoded = encoded;
    }

    public String getEncoded() {
        return encoded;
    }

    public ExchangeDocument getOriginalData() {
        return originalData;
    }

    public void setOriginalData(ExchangeDocument originalData) {
        this.originalData = originalData;
    }

    public String getRef() {
        return ref;
    }

    public List<SmartIdSignDataEntity> getSignDataEntities() {
        return signDataEntities;
    }

    public void setSignDataEntities(List<SmartIdSignDataEntity> signDataEntities) {
        this.signDataEntities = signDataEntities;
    }

    /**
     * Reads only the first entity. It throws NullPointerException before setSignDataEntities is
     * called, and IndexOutOfBoundsException when the list is empty.
     */
    public String getSignedDocument() {
        return signDataEntities.get(0).getSignedDocument();
    }
}
