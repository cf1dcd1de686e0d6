/*
 * Holds the type and date strings of a contract state, the object nested under state in each
 * contract record.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class FeaContractStateResponse {

    @SerializedName("type")
    private String type;

    @SerializedName("date")
    private String date;

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
