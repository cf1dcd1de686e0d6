/*
 * Describes one party of an invoice. It holds status, type, name, registration numbers, bank name,
 * IBAN account and phone as strings, plus a nested legal address and person. Every field is final
 * and set once by the constructor. Each getter returns the stored value unchanged, so the object
 * cannot be altered after construction.
 */
package ua.renlalix.cb.data.network.request;

import com.google.gson.annotations.SerializedName;

public class InvoiceSubjectResponse {

    @SerializedName("subjectStatus")
    private final String subjectStatus;
    @SerializedName("subjectType")
    private final String subjectType;
    @SerializedName("subjectName")
    private final String subjectName;
    @SerializedName("subjectEDRPOU")
    private final String subjectEDRPOU;
    @SerializedName("subjectIPN")
    private final String subjectIPN;
    @SerializedName("bankName")
    private final String bankName;
    @SerializedName("subjectIbanAccount")
    private final String subjectIbanAccount;
    @SerializedName("subjectPhone")
    private final String subjectPhone;
    /**
     * Reuses the address request type, so the address nests as an object with postIndex, region,
     * city and street keys.
     */
    @SerializedName("jurAddress")
    private final InvoiceAddressRequest jurAddress;
    /**
     * Nested person object whose shape comes from InvoicePersonResponse.
     */
    @SerializedName("person")
    private final InvoicePersonResponse person;

    /**
     * Takes all ten values in the same order as the fields. Arguments are stored without checks,
     * so any of them may be null.
     */
    public InvoiceSubjectResponse(String subjectStatus, String subjectType, String subjectName, String subjectEDRPOU, String subjectIPN, String bankName, String subjectIbanAccount, String subjectPhone, InvoiceAddressRequest jurAddress, InvoicePersonResponse person) {
        this.subjectStatus = subjectStatus;
        this.subjectType = subjectType;
        this.subjectName = subjectName;
        this.subjectEDRPOU = subjectEDRPOU;
        this.subjectIPN = subjectIPN;
        this.bankName = bankName;
        this.subjectIbanAccount = subjectIbanAccount;
        this.subjectPhone = subjectPhone;
        this.jurAddress = jurAddress;
        this.person = person;
    }

    public String getBankName() {
        return bankName;
    }

    public InvoiceAddressRequest getJurAddress() {
        return jurAddress;
    }

    public InvoicePersonResponse getPerson() {
        return person;
    }

    public String getSubjectEDRPOU() {
        return subjectEDRPOU;
    }

    public String getSubjectIPN() {
        return subjectIPN;
    }

    public String getSubjectIbanAccount() {
        return subjectIbanAccount;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectPhone() {
        return subjectPhone;
    }

    public String getSubjectStatus() {
        return subjectStatus;
    }

    public String getSubjectType() {
        return subjectType;
    }
}
