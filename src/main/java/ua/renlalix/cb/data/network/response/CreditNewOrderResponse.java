/*
 * Reads the reply to a new order and exposes only whether it succeeded and the created order id,
 * taken from the nested response.resultData objects.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreditNewOrderResponse {

    @SerializedName("response") private Response response;

    /**
     * Each level is null-checked, so a reply without response or resultData gives a null id
     * instead of throwing.
     */
    public String getOrderId() {
        if (response != null && response.resultData != null) {
            return response.resultData.id;
        }
        return null;
    }

    public boolean isSuccessfully() {
        // Only the exact lowercase string y counts as success, so "Y", "yes" or a missing response
        // all give false.
        return response != null && "y".equals(response.successfully);
    }

    static class Response {

        @SerializedName("successfully") private String successfully;
        @SerializedName("resultData") ResultData resultData;

        static class ResultData {

            @SerializedName("id_app") private String id;
        }
    }
}
