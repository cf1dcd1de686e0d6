/*
 * Holds one corporate item: branch, code, type, account, card and bank names, currency, fuel type
 * and account state. Every field is final and set once by the constructor, then read through
 * getters. The class is Serializable, and two nested enums classify the item's kind and its
 * account state.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CorporateEntity implements Serializable {

    /**
     * Canonical class name, usable as a fixed tag string for this type.
     */
    public static final String TAG = CorporateEntity.class.getCanonicalName();

    private final String branch;
    private final String code;
    private final Type type;
    private final String account;
    private final String cardName;
    private final String bankName;
    private final CurrencyEntity currencyEntity;
    private final FuelType fuelType;
    private final AccountState accountState;

    /**
     * Stores the arguments as given, with no null checks; the currency argument is kept in the
     * currencyEntity field.
     */
    public CorporateEntity(String branch, String code, Type type, String account, String cardName, String bankName, CurrencyEntity currency, FuelType fuelType, AccountState accountState) {
        this.branch = branch;
        this.code = code;
        this.type = type;
        this.account = account;
        this.cardName = cardName;
        this.bankName = bankName;
        this.currencyEntity = currency;
        this.fuelType = fuelType;
        this.accountState = accountState;

    }

    public String getAccount() {
        return account;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCode() {
        return code;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public Type getType() {
        return type;
    }

    /**
     * Kind of corporate item; getType returns whichever constant the constructor received.
     */
    public enum Type {
        CORPORATE,
        ACCOUNT_KEY,
        FUEL
    }

    public enum AccountState {
        OPEN,
        CLOSED,
        L
    }
}
