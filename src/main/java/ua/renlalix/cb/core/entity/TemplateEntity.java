/*
 * Holds a saved payment template: its own id, two user ids, a copy-source id, payer and recipient
 * accounts, recipient document data, bank details, payment name, amount, destination and currency,
 * an update date, three struct fields and a favorite marker. Almost all fields are final and set
 * in one constructor; only id and local can change later, through setId and setLocal. The amount
 * is kept as a String, so this class does no numeric parsing or rounding.
 */
package ua.renlalix.cb.core.entity;

import java.util.Date;

public class TemplateEntity {

    /**
     * Not a constructor parameter, so it starts false and changes only through setLocal.
     */
    private boolean local;
    /**
     * Non-final, unlike the other identifiers, so setId can replace it after construction.
     */
    private String  id;
    /**
     * Separate from userId on the next line, and both are Strings. The constructor takes them as
     * its second and third arguments, so swapping them at a call site still compiles.
     */
    private final String  myUserId;
    private final String  userId;
    private final String  copyFromId;
    private final String  name;                   //Template Name
    private final String  type;
    private final String  payerAccount;           //Payers Account
    private final String  recipientAccount;
    private final String  recipientEdrpou;
    private final String  recipientCard;
    private final String  recipientDocumentSeries;
    private final String  recipientDocumentNumber;
    private final String  recipientDocumentIdNumber;
    private final String  bankMfo;
    private final String  bankName;
    private final String  paymentName;
    /**
     * Kept as text, so a value such as "10.50" is stored and returned exactly as it was passed,
     * with no validation.
     */
    private final String  paymentAmount;
    private final String  paymentDestination;
    private final String  paymentCurrency;
    /**
     * The Date reference is shared with the caller and with callers of getUpdateDate, so changing
     * that Date object changes this template's date too.
     */
    private final Date    updateDate;
    private final String  structCode;
    private final String  structCategory;
    private final String  structType;
    /**
     * Final, so the favorite marker cannot be toggled on an existing object; a different marker
     * requires a new instance.
     */
    private final boolean isFavorite;             //Marker Template Favorites

    /**
     * Takes 24 arguments in field order, 22 of them Strings, and the first 19 arguments are all
     * Strings in a row. Swapping two of them at a call site therefore compiles but stores the
     * values in the wrong fields.
     */
    public TemplateEntity(String id, String myUserId, String userId, String copyFromId, String name, String type,
                          String payerAccount, String recipientAccount, String recipientEdrpou,
                          String recipientCard,
                          String recipientDocumentSeries, String recipientDocumentNumber, String recipientDocumentIdNumber,
                          String bankMfo, String bankName, String paymentName, String paymentAmount,
                          String paymentDestination,
                          String paymentCurrency,
                          Date updateDate, String structCode, String structCategory, String structType,
                          boolean isFavorite) {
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
    }

    public String getBankMfo() {
        return bankMfo;
    }

    public String getBankName() {
        return bankName;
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

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocal() {
        return local;
    }

    /**
     * Replaces the id after construction; every other identifier stays fixed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

}
