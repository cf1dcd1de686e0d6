package ua.renlalix.cb.data.network.request;

import l8.c_2;

public class CreatePaymentRequest {

    @c_2("document_number")
    private String documentNumber;

    @c_2("recipient_account")
    private String recipientAccount;

    @c_2("recipient_card")
    private String recipientCard;

    /**
     * Field name and wire key differ: recipientEdrpou is sent as recipient_nceo.
     */
    @c_2("recipient_nceo")
    private String recipientEdrpou;

    @c_2("recipient_document_series")
    private String recipientDocumentSeries;

    @c_2("recipient_document_number")
    private String recipientDocumentNumber;

    @c_2("recipient_document_id_number")
    private String recipientDocumentIdNumber;

    @c_2("payment_naming")
    private String paymentNaming;

    @c_2("payment_amount")
    private String paymentAmount;

    @c_2("payment_destination")
    private String paymentDestination;

    @c_2("payer_account")
    private String payerAccount;

    @c_2("payment_ccy")
    private String paymentCurrency;

    @c_2("document_type")
    private String documentType;

    @c_2("source")
    private String source;

    public CreatePaymentRequest() {
    }

    /**
     * Fourteen String arguments of one type; the compiler cannot catch swapped positions, so
     * argument order must match this list exactly.
     */
    public CreatePaymentRequest(String documentNumber, String recipientAccount, String recipientCard,
                                String recipientEdrpou, String recipientDocumentSeries,
                                String recipientDocumentNumber, String recipientDocumentIdNumber,
                                String paymentNaming, String paymentAmount, String paymentDestination,
                                String payerAccount, String paymentCurrency, String documentType,
                                String source) {
        this.documentNumber = documentNumber;
        this.recipientAccount = recipientAccount;
        this.recipientCard = recipientCard;
        this.recipientEdrpou = recipientEdrpou;
        this.recipientDocumentSeries = recipientDocumentSeries;
        this.recipientDocumentNumber = recipientDocumentNumber;
        this.recipientDocumentIdNumber = recipientDocumentIdNumber;
        this.paymentNaming = paymentNaming;
        this.paymentAmount = paymentAmount;
        this.paymentDestination = paymentDestination;
        this.payerAccount = payerAccount;
        this.paymentCurrency = paymentCurrency;
        this.documentType = documentType;
        this.source = source;
    }
}
