/*
 * Immutable, serializable view of one corporate card. It holds an id, the full and masked numbers,
 * the expiration date as text, the holder name, a balance with currency, a State and status color,
 * an alias, a corporate code, idEkbFiz, a branch and a main-card flag. The constructor stores all
 * fourteen arguments as given and each getter returns one of them.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class CorporateCardEntity implements Serializable {

    private final String id;
    private final String number;
    private final String maskedNumber;
    /**
     * Kept as an unparsed string, so any date check or comparison must parse it first.
     */
    private final String expirationDateStr;
    private final String holderFullName;
    /**
     * A float keeps about seven significant digits, so large balances cannot hold exact cents.
     */
    private final float balance;
    private final State state;
    private final String cardAlias;
    private final String corporateCode;
    private final StatusColor statusColor;
    private final CurrencyEntity currencyEntity;
    private final int idEkbFiz;
    private final String branch;
    private final boolean isMainCard;

    /**
     * No argument is checked, so nulls pass straight into the fields. The many adjacent String
     * parameters must come in declared order.
     */
    public CorporateCardEntity(String id,
                               String number,
                               String maskedNumber,
                               String expirationDateStr,
                               String holderFullName,
                               float balance,
                               State state,
                               String cardAlias,
                               String corporateCode,
                               StatusColor statusColor,
                               CurrencyEntity currencyEntity,
                               int idEkbFiz,
                               String branch,
                               boolean isMainCard) {
        this.id = id;
        this.number = number;
        this.maskedNumber = maskedNumber;
        this.expirationDateStr = expirationDateStr;
        this.holderFullName = holderFullName;
        this.balance = balance;
        this.state = state;
        this.cardAlias = cardAlias;
        this.corporateCode = corporateCode;
        this.statusColor = statusColor;
        this.currencyEntity = currencyEntity;
        this.idEkbFiz = idEkbFiz;
        this.branch = branch;
        this.isMainCard = isMainCard;
    }

    public float getBalance() {
        return balance;
    }

    public String getBranch() {
        return branch;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCorporateCode() {
        return corporateCode;
    }

    public CurrencyEntity getCurrencyEntity() {
        return currencyEntity;
    }

    public String getExpirationDateStr() {
        return expirationDateStr;
    }

    public String getHolderFullName() {
        return holderFullName;
    }

    public String getId() {
        return id;
    }

    public int getIdEkbFiz() {
        return idEkbFiz;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getNumber() {
        return number;
    }

    public State getState() {
        return state;
    }

    public boolean isMainCard() {
        return isMainCard;
    }

    public StatusColor getStatusColor() {
        return statusColor;
    }

    /**
     * States a card can be in. The statusColor field is set separately and is not derived from
     * this value.
     */
    public enum State {
        OPEN,
        CLOSED,
        BLOCKED,
        NOT_ACTIVE,
        EXPIRED
    }
}
