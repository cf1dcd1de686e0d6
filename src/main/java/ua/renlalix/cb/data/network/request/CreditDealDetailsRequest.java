/*
 * Gson request body carrying a single id under the JSON key "id".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreditDealDetailsRequest {

    @SerializedName("id")
    private String id;

    public CreditDealDetailsRequest(String id) {
        this.id = id;
    }
}
