/*
 * Holds the single value from the JSON key "payment_ref", exposed as getPaymentRef().
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentResponse {

  @SerializedName("payment_ref")
  private String paymentRef;

  public String getPaymentRef() {
    return paymentRef;
  }
}
