/*
 * Carries a payment reference with content to exchange as an ExchangeDocument; getRef returns that
 * reference.
 */
package ua.renlalix.cb.utils.rest.models;

import app.payment.model.ExchangeDocument;

public class PaymentRevokeSignedData implements ExchangeDocument {

  private String paymentRef;
  private String content;

  public PaymentRevokeSignedData(String paymentRef, String content) {
    this.paymentRef = paymentRef;
    this.content = content;
  }

  public String getContent() {
    return content;
  }

  @Override
  public String getRef() {
    return paymentRef;
  }

  @Override
  public String getDocNumber() {
    // Always null: this document has no number.
    return null;
  }
}
