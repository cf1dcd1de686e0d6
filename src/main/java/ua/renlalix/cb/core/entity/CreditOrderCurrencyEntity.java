/*
 * Text field holding a currency, set in the constructor; toString returns getText, so string
 * conversion yields that text.
 */
package ua.renlalix.cb.core.entity;

public class CreditOrderCurrencyEntity extends CreditOrderTextEntity {
    public CreditOrderCurrencyEntity(String text) {
        setText(text);
    }

    @Override
    public String toString() {
        return getText();
    }
}
