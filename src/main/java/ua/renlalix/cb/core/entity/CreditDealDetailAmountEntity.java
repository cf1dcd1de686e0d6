/*
 * Holds one titled amount with its currency and a display color. Title, currency and color are
 * fixed once constructed, while setAmount can replace the amount text.
 */
package ua.renlalix.cb.core.entity;

public class CreditDealDetailAmountEntity {
    private String title;
    private String amount;
    private String currency;
    private AmountColor amountColor;

    /**
     * The three-argument form defaults the color to AmountColor.BLACK; the four-argument
     * constructor lets a caller choose another color.
     */
    public CreditDealDetailAmountEntity(String title, String amount, String currency) {
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.amountColor = AmountColor.BLACK;
    }

    public String getAmount() {
        return amount;
    }

    public AmountColor getAmountColor() {
        return amountColor;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public CreditDealDetailAmountEntity(String title, String amount, String currency, AmountColor amountColor) {
        this.title = title;
        this.amount = amount;
        this.currency = currency;
        this.amountColor = amountColor;
    }
}
