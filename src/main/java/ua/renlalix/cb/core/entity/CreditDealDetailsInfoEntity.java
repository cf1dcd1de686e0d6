/*
 * Mutable holder for a credit deal's main info block, where most values come with a display title
 * and there is also a credit title. Plain setters store text as given, while setAvailable,
 * setLimitPrimary, setLimitSecondary and setDate(from, to) each build one display string from
 * parts. Every field starts null until its setter runs.
 */
package ua.renlalix.cb.core.entity;

public class CreditDealDetailsInfoEntity implements CreditDealDetailEntity {

    /**
     * Most value fields below pair with a field ending in Title that carries its label; the two
     * are set by separate setters.
     */
    private String accountNumber;
    private String accountNumberTitle;
    private String available;
    private String availableTitle;
    private String commission;
    private String commissionTitle;
    private String contractNumber;
    private String contractNumberTitle;
    private String creditCurrency;
    private String creditCurrencyTitle;
    private String creditTitle;
    private String date;
    private String dateTitle;
    private String limitPrimary;
    private String limitPrimaryTitle;
    private String limitSecondary;
    private String limitSecondaryTitle;
    private String percentRate;
    private String percentRateTitle;

    /**
     * Declared as CharSequence while the field is a String; the stored String itself is returned.
     */
    public CharSequence getAccountNumber() {
        return accountNumber;
    }

    public String getAccountNumberTitle() {
        return accountNumberTitle;
    }

    /**
     * Holds the text built by setAvailable, not a raw amount.
     */
    public String getAvailable() {
        return available;
    }

    public String getAvailableTitle() {
        return availableTitle;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommissionTitle() {
        return commissionTitle;
    }

    /**
     * Returns the String field as a CharSequence, in the same way getAccountNumber does.
     */
    public CharSequence getContractNumber() {
        return contractNumber;
    }

    public String getContractNumberTitle() {
        return contractNumberTitle;
    }

    public String getCreditCurrency() {
        return creditCurrency;
    }

    public String getCreditCurrencyTitle() {
        return creditCurrencyTitle;
    }

    public String getCreditTitle() {
        return creditTitle;
    }

    public String getDate() {
        return date;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public String getLimitPrimary() {
        return limitPrimary;
    }

    public String getLimitPrimaryTitle() {
        return limitPrimaryTitle;
    }

    public String getLimitSecondary() {
        return limitSecondary;
    }

    public String getLimitSecondaryTitle() {
        return limitSecondaryTitle;
    }

    public String getPercentRate() {
        return percentRate;
    }

    public String getPercentRateTitle() {
        return percentRateTitle;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountNumberTitle(String accountNumberTitle) {
        this.accountNumberTitle = accountNumberTitle;
    }


    /**
     * Joins amount and currency with one space, e.g. amount 1500.00 and currency UAH give 1500.00
     * UAH; String.format writes a null argument as the text null.
     */
    public void setAvailable(String amount, String currency) {
        available = String.format("%s %s",amount, currency);
    }

    public void setAvailableTitle(String availableTitle) {
        this.availableTitle = availableTitle;
    }

    /**
     * Stored as given, unlike the available and limit amounts, so any currency must already be
     * part of the text.
     */
    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommissionTitle(String commissionTitle) {
        this.commissionTitle = commissionTitle;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractNumberTitle(String contractNumberTitle) {
        this.contractNumberTitle = contractNumberTitle;
    }

    public void setCreditCurrency(String creditCurrency) {
        this.creditCurrency = creditCurrency;
    }

    public void setCreditCurrencyTitle(String creditCurrencyTitle) {
        this.creditCurrencyTitle = creditCurrencyTitle;
    }

    public void setCreditTitle(String creditTitle) {
        this.creditTitle = creditTitle;
    }

    /**
     * Stores the date text as given; setDate(from, to) writes the same field, so whichever call
     * runs last wins.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }

    /**
     * Same amount, space, currency format as setAvailable, e.g. 20000 and USD give 20000 USD.
     */
    public void setLimitPrimary(String amount, String currency) {
        limitPrimary = String.format("%s %s", amount, currency);
    }

    public void setLimitPrimaryTitle(String limitPrimaryTitle) {
        this.limitPrimaryTitle = limitPrimaryTitle;
    }

    /**
     * Formats like setLimitPrimary but stores into limitSecondary; neither setter touches the
     * other's field.
     */
    public void setLimitSecondary(String amount, String currency) {
        limitSecondary = String.format("%s %s", amount, currency);
    }

    public void setLimitSecondaryTitle(String limitSecondaryTitle) {
        this.limitSecondaryTitle = limitSecondaryTitle;
    }

    public void setPercentRate(String percentRate) {
        this.percentRate = percentRate;
    }

    public void setPercentRateTitle(String percentRateTitle) {
        this.percentRateTitle = percentRateTitle;
    }

    /**
     * Builds a range as from, a spaced hyphen, then to: values A and B give A - B. Replaces any
     * value set by setDate(String).
     */
    public void setDate(String from, String to) {
        date = String.format("%s - %s", from, to);
    }
}
