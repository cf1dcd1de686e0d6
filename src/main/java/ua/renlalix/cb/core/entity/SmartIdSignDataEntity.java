/*
 * Pairs a description and a document, both fixed at construction, with a signedDocument result.
 * That result starts null and is filled in later through setSignedDocument.
 */
package ua.renlalix.cb.core.entity;

public class SmartIdSignDataEntity {

    private final String     description;
    private final String     document;
    private String     signedDocument;

    public SmartIdSignDataEntity(String description, String document) {
        this.description = description;
        this.document = document;
    }

    public String getDescription() {
        return description;
    }

    public String getDocument() {
        return document;
    }

    public String getSignedDocument() {
        return signedDocument;
    }

    public void setSignedDocument(String signedDocument) {
        this.signedDocument = signedDocument;
    }
}
