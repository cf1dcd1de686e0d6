package ua.renlalix.cb.data.network.response;

import java.math.BigDecimal;

import l8.c_2;

/**
 * Keys are uppercase. The field okpoRectipient is spelled that way in its getter as well.
 */
public class ElectronicDocumentResponse {
    @c_2("ADDITION_STATUS") private String additionStatus;
    @c_2("AMOUNT") private BigDecimal amount;
    @c_2("DOC_DATE") private String docDate;
    @c_2("DOC_NUMBER") private String docNumber;
    @c_2("OKPO_RECIPIENT_NAME") private String okpoRecipientName;
    @c_2("OKPO_RECIPIENT") private String okpoRectipient;
    @c_2("OKPO_SENDER") private String okpoSender;
    @c_2("OKPO_SENDER_NAME") private String okpoSenderName;
    @c_2("ID") private String id;
    @c_2("STATUS") private String status;
    @c_2("DOC_TYPE") private String docType;

    public ElectronicDocumentResponse() { }

    /**
     * Fills only id, status and type. Every other field stays null.
     */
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
