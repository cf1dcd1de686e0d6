/*
 * Mutable holder with the implicit no-arg constructor; text stays null until setText is called.
 */
package ua.renlalix.cb.core.entity;

/**
 * Base of the credit order values that are edited as text (amount, currency, rate, number...).
 */
public class CreditOrderTextEntity {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
