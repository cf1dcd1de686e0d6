/*
 * Models one account record read from JSON with Gson. Each field maps to the JSON key of the same
 * name, except closedTime and openedTime, which come from the keys closed and opened. Getters
 * return fields as stored, except the two time getters, which replace a missing value with a fixed
 * default. Amounts come in two forms: balance and limit as strings, hold and rest as BigDecimal.
 */
package ua.renlalix.cb.core.entity;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Account24 {

    /**
     * Spells out the class's fully qualified name as a literal, so the tag does not follow a
     * rename or move of the class.
     */
    public static final String TAG = "ua.renlalix.cb.core.entity.Account24";

    private String acc;
    private String arrest;
    private String balance;
    private String bankCode;
    /**
     * Boxed Long, so an absent closed key leaves the field null rather than 0, which lets
     * getClosedTime tell a missing value apart.
     */
    @SerializedName("closed")
    private Long closedTime;
    private String currency;
    private String filial;
    private BigDecimal hold;
    private String iban;
    private String limit;
    private String mfo;
    private String nameAcc;
    @SerializedName("opened")
    private Long openedTime;
    private BigDecimal rest;
    private String stateAcc;
    private String typeAcc;

    public String getAcc() {
        return acc;
    }

    public String getArrest() {
        return arrest;
    }

    public String getBalance() {
        return balance;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * A null close time becomes Long.MAX_VALUE (9223372036854775807), so an account with no close
     * time compares as closing after any real timestamp; for example, getClosedTime() > now holds.
     */
    public long getClosedTime() {
        return closedTime != null ? closedTime : Long.MAX_VALUE;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFilial() {
        return filial;
    }

    public BigDecimal getHold() {
        return hold;
    }

    public String getIban() {
        return iban;
    }

    public String getLimit() {
        return limit;
    }

    public String getMfo() {
        return mfo;
    }

    public String getNameAcc() {
        return nameAcc;
    }

    /**
     * A null open time becomes 0, which sorts before any positive timestamp.
     */
    public long getOpenedTime() {
        return openedTime != null ? openedTime : 0L;
    }

    public BigDecimal getRest() {
        return rest;
    }

    public String getStateAcc() {
        return stateAcc;
    }

    public String getTypeAcc() {
        return typeAcc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setArrest(String arrest) {
        this.arrest = arrest;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setClosedTime(Long closedTime) {
        this.closedTime = closedTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFilial(String filial) {
        this.filial = filial;
    }

    public void setHold(BigDecimal hold) {
        this.hold = hold;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public void setNameAcc(String nameAcc) {
        this.nameAcc = nameAcc;
    }

    public void setOpenedTime(Long openedTime) {
        this.openedTime = openedTime;
    }

    public void setRest(BigDecimal rest) {
        this.rest = rest;
    }

    public void setStateAcc(String stateAcc) {
        this.stateAcc = stateAcc;
    }

    public void setTypeAcc(String typeAcc) {
        this.typeAcc = typeAcc;
    }
}
