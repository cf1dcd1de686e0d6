/*
 * Holds one set of bank payment requisites: an account number, its SWIFT code and address, four
 * intermediate-bank strings, and two display flags. It implements the empty RequisiteEntity
 * interface, and SwiftRequisitesEntity keeps lists of these under the string keys of its currency
 * map. Which constructor is used decides which fields start filled, and setters can change any
 * field afterwards.
 */
package ua.renlalix.cb.core.entity;

public class RequisiteBankEntity implements RequisiteEntity {

    /**
     * There is no constructor parameter for this flag. It stays false until
     * setImmediateBankAccountNeedShow is called, whichever constructor built the object.
     */
    private boolean              immediateBankAccountNeedShow;

    private String               accountNumber;
    private String               swiftAccountNumber;
    private String               address;

    /**
     * This field is distinct from intermediateBankAccountNumber below. Each is filled from its own
     * constructor argument and has its own getter and setter, so nothing here copies one into the
     * other.
     */
    private String               accountNumberInIntermediateBank;
    private String               intermediateBank;
    private String               swiftAccountNumberInIntermediateBank;

    private String               intermediateBankAccountNumber;

    /**
     * Only the four-argument constructor or setImmediateBankInfoNeedShow sets this flag; the
     * seven-argument constructor leaves it false.
     */
    private boolean              immediateBankInfoNeedShow;

    /**
     * Fills all seven string fields in parameter order, while both display flags keep their
     * default false.
     */
    public RequisiteBankEntity(String accountNumber,
            String swiftAccountNumber,
            String address,
            String accountNumberInIntermediateBank,
            String intermediateBank,
            String swiftAccountNumberInIntermediateBank,
            String intermediateBankAccountNumber) {
        this.accountNumber = accountNumber;
        this.swiftAccountNumber = swiftAccountNumber;
        this.address = address;
        this.accountNumberInIntermediateBank = accountNumberInIntermediateBank;
        this.intermediateBank = intermediateBank;
        this.swiftAccountNumberInIntermediateBank = swiftAccountNumberInIntermediateBank;
        this.intermediateBankAccountNumber = intermediateBankAccountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberInIntermediateBank() {
        return accountNumberInIntermediateBank;
    }

    public String getAddress() {
        return address;
    }

    public String getIntermediateBank() {
        return intermediateBank;
    }

    public String getIntermediateBankAccountNumber() {
        return intermediateBankAccountNumber;
    }

    public String getSwiftAccountNumber() {
        return swiftAccountNumber;
    }

    public String getSwiftAccountNumberInIntermediateBank() {
        return swiftAccountNumberInIntermediateBank;
    }

    public boolean isImmediateBankAccountNeedShow() {
        return immediateBankAccountNeedShow;
    }

    public boolean isImmediateBankInfoNeedShow() {
        return immediateBankInfoNeedShow;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberInIntermediateBank(String accountNumberInIntermediateBank) {
        this.accountNumberInIntermediateBank = accountNumberInIntermediateBank;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImmediateBankAccountNeedShow(boolean immediateBankAccountNeedShow) {
        this.immediateBankAccountNeedShow = immediateBankAccountNeedShow;
    }

    public void setImmediateBankInfoNeedShow(boolean immediateBankInfoNeedShow) {
        this.immediateBankInfoNeedShow = immediateBankInfoNeedShow;
    }

    public void setIntermediateBank(String intermediateBank) {
        this.intermediateBank = intermediateBank;
    }

    public void setIntermediateBankAccountNumber(String intermediateBankAccountNumber) {
        this.intermediateBankAccountNumber = intermediateBankAccountNumber;
    }

    public void setSwiftAccountNumber(String swiftAccountNumber) {
        this.swiftAccountNumber = swiftAccountNumber;
    }

    public void setSwiftAccountNumberInIntermediateBank(String swiftAccountNumberInIntermediateBank) {
        this.swiftAccountNumberInIntermediateBank = swiftAccountNumberInIntermediateBank;
    }

    /**
     * Short form without intermediate-bank data: the four intermediate-bank strings stay null and
     * immediateBankAccountNeedShow stays false, so callers reading those getters must handle null.
     */
    public RequisiteBankEntity(String accountNumber,
            String swiftAccountNumber,
            String address,
            boolean immediateBankInfoNeedShow) {
        this.accountNumber = accountNumber;
        this.swiftAccountNumber = swiftAccountNumber;
        this.address = address;
        this.immediateBankInfoNeedShow = immediateBankInfoNeedShow;
    }

}
