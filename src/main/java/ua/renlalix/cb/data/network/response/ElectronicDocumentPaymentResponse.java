package ua.renlalix.cb.data.network.response;

import l8.c_2;

import ua.renlalix.cb.core.entity.PaymentResponse;

public class ElectronicDocumentPaymentResponse {
    @c_2("invoiceId") private String invoiceId;
    @c_2("details") private PaymentResponse payment;

    public String getInvoiceId() {
        return invoiceId;
    }

    public PaymentResponse getPayment() {
        return payment;
    }
}
