/*
 * A document's number, series and type, bound to the capitalized keys Num, Ser and Type.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class DocInfoResponse {
    @SerializedName("Num") private String number;
    @SerializedName("Ser") private String series;
    @SerializedName("Type") private String type;

    /**
     * Gson uses this no-argument constructor when it creates instances; the other constructor
     * fills all three fields directly in code.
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
