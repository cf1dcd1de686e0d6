/*
 * One electronic document row bound to upper-case keys such as DOC_NUMBER and AMOUNT. Gson creates
 * instances through the no-argument constructor. The three-argument constructor sets only id,
 * status and docType and leaves every other field null.
 */
package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ElectronicDocumentResponse {
    @SerializedName("ADDITION_STATUS") private String additionStatus;
    /**
     * BigDecimal keeps AMOUNT exactly as sent.
     */
    @SerializedName("AMOUNT") private BigDecimal amount;
    /**
     * DOC_DATE stays a raw string; no date parsing happens here.
     */
    @SerializedName("DOC_DATE") private String docDate;
    @SerializedName("DOC_NUMBER") private String docNumber;
    @SerializedName("OKPO_RECIPIENT_NAME") private String okpoRecipientName;
    /**
     * The field and its getter keep the spelling okpoRectipient while the key is OKPO_RECIPIENT;
     * renaming the Java member does not affect parsing.
     */
    @SerializedName("OKPO_RECIPIENT") private String okpoRectipient;
    @SerializedName("OKPO_SENDER") private String okpoSender;
    @SerializedName("OKPO_SENDER_NAME") private String okpoSenderName;
    @SerializedName("ID") private String id;
    @SerializedName("STATUS") private String status;
    @SerializedName("DOC_TYPE") private String docType;

    public ElectronicDocumentResponse() { }

    public ElectronicDocumentResponse(String id, String status, String docType) {
        this.id = id;
        this.status = status;
        this.docType = docType;
    }

    public String getAdditionStatus() {
        return additionStatus;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getDocDate() {
        return docDate;
    }

    public String getDocNumber() {
        return docNumber;
    }

    public String getDocType() {
        return docType;
    }

    public String getId() {
        return id;
    }

    public String getOkpoRecipientName() {
        return okpoRecipientName;
    }

    public String getOkpoRectipient() {
        return okpoRectipient;
    }

    public String getOkpoSender() {
        return okpoSender;
    }

    public String getOkpoSenderName() {
        return okpoSenderName;
    }

    public String getStatus() {
        return status;
    }
}
