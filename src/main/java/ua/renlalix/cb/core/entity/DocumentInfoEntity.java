/*
 * Immutable record of three strings stored as given. The series, number and type are kept separate
 * and never combined or validated here, so any of them may be null or empty.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

/**
 * Identity document of a user or company signer: series, number and document type.
 */
public class DocumentInfoEntity implements Serializable {

    private final String series;
    private final String number;
    private final String type;

    public DocumentInfoEntity(String series, String number, String type) {
        this.series = series;
        this.number = number;
        this.type = type;
    }

    public String getSeries() {
        return series;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }
}
