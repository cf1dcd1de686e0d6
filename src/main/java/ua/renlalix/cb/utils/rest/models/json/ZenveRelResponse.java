/*
 * Holds the one Payment found under "payment_data", or null when that key is absent.
 */
package ua.renlalix.cb.utils.rest.models.json;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.utils.rest.models.Payment;

public class ZenveRelResponse {

    @SerializedName("payment_data")
    private Payment payment;

    public Payment getPayment() {
        return payment;
    }
}
