/*
 * Immutable holder for three document fields, all kept as strings. The constructor stores them
 * without checks, so any of them may be null or empty.
 */
package ua.renlalix.cb.data.disk.models;

/**
 * Document info embedded in the user and company rows (the document_info_* columns).
 */
public class DocInfoModel {
    private final String series;
    private final String number;
    private final String type;

    public DocInfoModel(String series, String number, String type) {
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
