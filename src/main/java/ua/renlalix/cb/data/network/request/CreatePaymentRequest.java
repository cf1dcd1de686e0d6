/*
 * Gson request body for creating a payment. It carries the document number, recipient identifiers,
 * payment naming, amount, destination, payer account, currency, document type and source. Every
 * field is a String and there are no setters, so values can only be set through the full
 * constructor.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class CreatePaymentRequest {

    @SerializedName("document_number")
    private String documentNumber;

    @SerializedName("recipient_account")
    private String recipientAccount;

    @SerializedName("recipient_card")
    private String recipientCard;

    /**
     * The Java name differs from the JSON key "recipient_nceo", and the server only sees the key.
     */
    @SerializedName("recipient_nceo")
    private String recipientEdrpou;

    @SerializedName("recipient_document_series")
    private String recipientDocumentSeries;

    @SerializedName("recipient_document_number")
    private String recipientDocumentNumber;

    @SerializedName("recipient_document_id_number")
    private String recipientDocumentIdNumber;

    @SerializedName("payment_naming")
    private String paymentNaming;

    /**
     * The amount is sent as a JSON string, not a number, so its formatting is up to the caller.
     */
    @SerializedName("payment_amount")
    private String paymentAmount;

    @SerializedName("payment_destination")
    private String paymentDestination;

    @SerializedName("payer_account")
    private String payerAccount;

    @SerializedName("payment_ccy")
    private String paymentCurrency;

    @SerializedName("document_type")
    private String documentType;

    @SerializedName("source")
    private String source;

    /**
     * Leaves every field null. With Gson's default settings, such an instance serializes as an
     * empty JSON object.
     */
    public CreatePaymentRequest() {
    }

    /**
     * All fourteen parameters are Strings, so the compiler cannot catch swapped arguments. Call
     * sites must follow this exact order.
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
