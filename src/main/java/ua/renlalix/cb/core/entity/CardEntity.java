/*
 * Immutable, serializable card record: name, number, currency, bank name and inn are set once in
 * the constructor and only read afterwards. It defines no equals or hashCode, so two instances
 * with the same number count as different objects in sets and comparisons.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CardEntity implements Serializable {

    private final String name;
    private final String number;
    private final String currency;
    private final String bankName;
    private final String inn;

    public CardEntity(String name, String number, String currency, String bankName, String inn) {
        this.name = name;
        this.number = number;
        this.currency = currency;
        this.bankName = bankName;
        this.inn = inn;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInn() {
        return inn;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

}
