/*
 * Immutable, serializable payment card record holding the card number, the holder, a balance with
 * its currency and fuel type, a main-card flag, and the holder's inn, believer flag and passport
 * series, number and ID number. Every field is final and set once by the single constructor, and
 * each getter returns its field unchanged.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CardPaymentEntity implements Serializable {
    private final String number;
    private final String holderFullName;
    /**
     * Kept as a float, which holds about seven significant decimal digits. Near 123456,
     * neighbouring float values are 0.0078125 apart, so large balances cannot keep exact cents.
     */
    private final float balance;
    private final CurrencyEntity currencyEntity;
    private final FuelType fuelType;
    private final boolean isMainCard;
    private final String inn;
    private final boolean believer;
    private final String passportSeries;
    private final String passportNumber;
    private final String passportIDNumber;

    /**
     * Stores every argument as given with no checks, so null strings or a null currency or fuel
     * type end up in the fields. Several neighbouring parameters share the type String or boolean,
     * so callers must keep the declared order.
     */
    public CardPaymentEntity(String number,
                             String holderFullName,
                             float balance,
                             CurrencyEntity currencyEntity,
                             FuelType fuelType,
                             boolean isMainCard,
                             String inn,
                             boolean believer,
                             String passportSeries,
                             String passportNumber,
                             String passportIDNumber) {
        this.number = number;
        this.holderFullName = holderFullName;
        this.balance = balance;
        this.currencyEntity = currencyEntity;
        this.fuelType = fuelType;
        this.isMainCard = isMainCard;
        this.inn = inn;
        this.believer = believer;
        this.passportSeries = passportSeries;
        this.passportNumber = passportNumber;
        this.passportIDNumber = passportIDNumber;
    }

    public float getBalance() {
        return balance;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public String getHolderFullName() {
        return holderFullName;
    }

    public String getInn() {
        return inn;
    }

    public String getNumber() {
        return number;
    }

    public String getPassportIDNumber() {
        return passportIDNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPassportSeries() {
        return passportSeries;
    }

    public boolean isBeliever() {
        return believer;
    }

    public boolean isMainCard() {
        return isMainCard;
    }
}
