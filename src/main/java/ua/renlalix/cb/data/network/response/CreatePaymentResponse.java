package ua.renlalix.cb.data.network.response;

import l8.c_2;

public class CreatePaymentResponse {

  @c_2("payment_ref")
  private String paymentRef;

  public String getPaymentRef() {
    return paymentRef;
  }
}
