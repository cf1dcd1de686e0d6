package ua.renlalix.cb.data.network.response;

import l8.c_2;

/**
 * Document number, series and type, read from the capitalized keys "Num", "Ser" and "Type".
 */
public class DocInfoResponse {
    @c_2("Num") private String number;
    @c_2("Ser") private String series;
    @c_2("Type") private String type;

    /**
     * The no-argument constructor leaves every field null, as deserialization requires.
     */
    public DocInfoResponse() { }

    public DocInfoResponse(String number, String series, String type) {
        this.number = number;
        this.series = series;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public String getSeries() {
        return series;
    }

    public String getType() {
        return type;
    }
}
