/*
 * Holds a recipient's name and code plus an account and the name and code of the bank that keeps
 * it, as a RequisiteEntity. All five values come from the constructor, and only bankName has a
 * setter, so it is the one field that can change afterwards.
 */
package ua.renlalix.cb.core.entity;

public class RequisiteInnerEntity implements RequisiteEntity {

    private String name;
    private String code;
    private String accountNumber;
    private String bankName;
    private String bankCode;

    public RequisiteInnerEntity(String name,
            String code,
            String accountNumber,
            String bankName,
            String bankCode) {
        this.name = name;
        this.code = code;
        this.accountNumber = accountNumber;
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
