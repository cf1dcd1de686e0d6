/*
 * Describes one period setting: a cumulative string, a period type code and a raw JSON object of
 * defaults left unparsed.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class ValviVelDocumentTypePeriodResponse {

    /**
     * periodType is a plain String, so matching it against these codes needs equals, and a null
     * periodType matches none of them.
     */
    public static final String TYPE_YEAR = "Y";
    public static final String TYPE_QUARTER = "Q";
    public static final String TYPE_MONTH = "M";
    public static final String TYPE_NONE = "N";

    @SerializedName("cumulative")
    private String cumulative;
    /**
     * Kept as a Gson JsonObject so any keys survive; reading it needs manual access or a second
     * parse.
     */
    @SerializedName("defaults")
    private JsonObject defaults;
    @SerializedName("period_type")
    private String periodType;

    public String getCumulative() {
        return cumulative;
    }

    public JsonObject getDefaults() {
        return defaults;
    }


    public String getPeriodType() {
        return periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
}
