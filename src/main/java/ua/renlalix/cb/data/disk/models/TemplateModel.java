/*
 * Holds one saved payment template as flat data: owner ids, the payer account, the recipient's
 * account, card and document details, the bank, the payment's name, amount, purpose and currency,
 * three struct fields, a favorite flag and a company id. Every field is public and can be
 * reassigned, each has a matching getter, and the constructor only copies its arguments in, with
 * no checks.
 */
package ua.renlalix.cb.data.disk.models;

public class TemplateModel {
    /**
     * Identifies the template; copyFromId is kept separately and nothing in this class links the
     * two.
     */
    public String id;

    /**
     * myUserId and userId are independent strings; this class neither compares them nor derives
     * one from the other.
     */
    public String myUserId;
    public String userId;
    public String copyFromId;
    public String name;
    public String type;

    public String payerAccount;

    /**
     * The recipient can be described by several fields at once; nothing here requires any of them
     * to be set, so any may be null.
     */
    public String recipientAccount;
    public String recipientEdrpou;
    public String recipientCard;
    public String recipientDocumentSeries;
    public String recipientDocumentNumber;
    public String recipientDocumentIdNumber;
    public String bankMfo;
    public String bankName;

    public String paymentName;
    /**
     * Amount and currency are strings, so no numeric parsing, scale or rounding happens here; code
     * that needs a number must parse it itself.
     */
    public String paymentAmount;
    public String paymentDestination;
    public String paymentCurrency;

    /**
     * Stored as raw text with no date parsing, so its format is whatever the caller supplied.
     */
    public String updateDate;

    public String structCode;
    public String structCategory;
    public String structType;

    /**
     * A primitive boolean, so unlike the other fields it cannot be null; read it through
     * isFavorite().
     */
    public boolean isFavorite;

    public String companyId;

    /**
     * Twenty-five parameters, twenty-four of them Strings; passing two adjacent strings in swapped
     * order still compiles, so call sites must keep this exact order, with isFavorite as the only
     * non-String argument, second to last.
     */
    public TemplateModel(String id,
                   String myUserId,
                   String userId,
                   String copyFromId,
                   String name,
                   String type,
                   String payerAccount,
                   String recipientAccount,
                   String recipientEdrpou,
                   String recipientCard,
                   String recipientDocumentSeries,
                   String recipientDocumentNumber,
                   String recipientDocumentIdNumber,
                   String bankMfo,
                   String bankName,
                   String paymentName,
                   String paymentAmount,
                   String paymentDestination,
                   String paymentCurrency,
                   String updateDate,
                   String structCode,
                   String structCategory,
                   String structType,
                   boolean isFavorite,
                   String companyId) {
        this.id = id;
        this.myUserId = myUserId;
        this.userId = userId;
        this.copyFromId = copyFromId;
        this.name = name;
        this.type = type;
        this.payerAccount = payerAccount;
        this.recipientAccount = recipientAccount;
        this.recipientEdrpou = recipientEdrpou;
        this.recipientCard = recipientCard;
        this.recipientDocumentSeries = recipientDocumentSeries;
        this.recipientDocumentNumber = recipientDocumentNumber;
        this.recipientDocumentIdNumber = recipientDocumentIdNumber;
        this.bankMfo = bankMfo;
        this.bankName = bankName;
        this.paymentName = paymentName;
        this.paymentAmount = paymentAmount;
        this.paymentDestination = paymentDestination;
        this.paymentCurrency = paymentCurrency;
        this.updateDate = updateDate;
        this.structCode = structCode;
        this.structCategory = structCategory;
        this.structType = structType;
        this.isFavorite = isFavorite;
        this.companyId = companyId;
    }

    public String getBankMfo() {
        return bankMfo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCopyFromId() {
        return copyFromId;
    }

    public String getId() {
        return id;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public String getName() {
        return name;
    }

    public String getPayerAccount() {
        return payerAccount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public String getPaymentDestination() {
        return paymentDestination;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public String getRecipientAccount() {
        return recipientAccount;
    }

    public String getRecipientCard() {
        return recipientCard;
    }

    public String getRecipientDocumentIdNumber() {
        return recipientDocumentIdNumber;
    }

    public String getRecipientDocumentNumber() {
        return recipientDocumentNumber;
    }

    public String getRecipientDocumentSeries() {
        return recipientDocumentSeries;
    }

    public String getRecipientEdrpou() {
        return recipientEdrpou;
    }

    public String getStructCategory() {
        return structCategory;
    }

    public String getStructCode() {
        return structCode;
    }

    public String getStructType() {
        return structType;
    }

    public String getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }
}
