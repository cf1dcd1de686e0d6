/*
 * Immutable holder for a created budget payment: document id, payment reference, amount,
 * destination and recipient name. Only the document id and the reference have explicit JSON names.
 * Gson writes the other three under their field names.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class BudgetPaymentCreatedRequest {

  /**
   * Written under the key "idpmntYearCsti", not under the field name.
   */
  @SerializedName("idpmntYearCsti")
  private final String documentId;

  @SerializedName("paymentRef")
  private final String paymentRef;

  private final double amount;

  private final String paymentDestination;

  private final String recipientName;

  public BudgetPaymentCreatedRequest(String documentId, String paymentRef,
                                     double amount, String paymentDestination, String recipientName) {
    this.documentId = documentId;
    this.paymentRef = paymentRef;
    this.amount = amount;
    this.paymentDestination = paymentDestination;
    this.recipientName = recipientName;
  }

  public double getAmount() {
    return amount;
  }

  public String getDocumentId() {
    return documentId;
  }

  public String getPaymentDestination() {
    return paymentDestination;
  }

  public String getPaymentRef() {
    return paymentRef;
  }

  public String getRecipientName() {
    return recipientName;
  }
}
