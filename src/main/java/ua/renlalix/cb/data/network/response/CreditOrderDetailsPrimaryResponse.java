/*
 * Carries type, name and value strings that Gson fills from the matching keys. There is no
 * constructor or setter, so a field stays null unless the JSON supplies it.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A primary detail row of a credit order; the value may hold placeholders to fill in.
 */
public class CreditOrderDetailsPrimaryResponse {

    @SerializedName("type") private String type;
    @SerializedName("name") private String name;
    @SerializedName("value") private String value;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
