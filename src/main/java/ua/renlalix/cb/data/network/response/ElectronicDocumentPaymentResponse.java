/*
 * Payment answer for an electronic document: the invoice id, plus payment details read from the
 * details key into the PaymentResponse entity.
 */
package ua.renlalix.cb.data.network.response;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.PaymentResponse;

public class ElectronicDocumentPaymentResponse {
    @SerializedName("invoiceId") private String invoiceId;
    @SerializedName("details") private PaymentResponse payment;

    public String getInvoiceId() {
        return invoiceId;
    }

    public PaymentResponse getPayment() {
        return payment;
    }
}
