/*
 * Immutable Gson request body for a payment order from a sender to a receiver. The JSON keys are
 * short forms such as "whr", "a_pan", "b_pan" and "amt".
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentOrderRequest {

    @SerializedName("whr")
    private final String type;

    @SerializedName("a_pan")
    private final String senderPan;

    @SerializedName("b_pan")
    private final String receiverPan;

    @SerializedName("b_acc")
    private final String receiverAccount;

    /**
     * A primitive double, so it can never be null and always appears in the body as a JSON number.
     */
    @SerializedName("amt")
    private final double amount;

    @SerializedName("details")
    private final String details;

    public CreatePaymentOrderRequest(String type, String senderPan, String receiverPan,
                                     String receiverAccount, double amount, String details) {
        this.type = type;
        this.senderPan = senderPan;
        this.receiverPan = receiverPan;
        this.receiverAccount = receiverAccount;
        this.amount = amount;
        this.details = details;
    }
}
