/*
 * Holds a status string and a data string read from the keys of the same names; data is kept as
 * raw text.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentRevokePdfResponse {

    @SerializedName("data")
    private String data;
    @SerializedName("status")
    private String status;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
