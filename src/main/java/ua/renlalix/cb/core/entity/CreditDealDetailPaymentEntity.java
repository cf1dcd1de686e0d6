/*
 * Mutable holder for one payment item within a credit deal's details: a payment title, an amount
 * with its currency, and a date with its own title. It only has the default constructor, so every
 * field starts null until its setter runs, and the getters return whatever text was last set,
 * unformatted.
 */
package ua.renlalix.cb.core.entity;

public class CreditDealDetailPaymentEntity implements CreditDealDetailEntity {
    private String paymentTitle;
    private String paymentDateTitle;
    private String currency;
    private String paymentAmount;
    private String paymentDate;

    public String getCurrency() {
        return currency;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentDateTitle() {
        return paymentDateTitle;
    }

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentDateTitle(String paymentDateTitle) {
        this.paymentDateTitle = paymentDateTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }
}
