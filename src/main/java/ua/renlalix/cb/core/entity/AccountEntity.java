/*
 * Serializable value object for an account, identified by its number: equality and hashing depend
 * on number alone. Three constructors fill different subsets of fields and leave the rest null.
 * Only amount and currency can change afterwards.
 */
package ua.renlalix.cb.core.entity;

import java.io.Serializable;

public class AccountEntity implements Serializable {

    private final String name;
    private String currency;
    private final String number;
    private String amount;
    private final String accountMask;
    private final String accountState;
    private final String state;
    private final String mfo;

    /**
     * Leaves amount and currency null, along with the mask and both states.
     */
    public AccountEntity(String name, String number, String mfo) {
        this.name = name;
        this.number = number;
        this.mfo = mfo;

        accountMask = null;
        accountState = null;
        state = null;
    }

    /**
     * Sets name to an empty string rather than null and leaves amount null. mfo, the mask and both
     * states are null.
     */
    public AccountEntity(String number, String currency) {
        this.name = "";
        this.number = number;
        this.currency = currency;
        this.accountMask = null;
        this.accountState = null;
        this.state = null;
        this.mfo = null;
    }

    public AccountEntity(
            String name,
            String number,
            String amount,
            String currency,
            String accountMask,
            String accountState,
            String state,
            String mfo) {

        this.name = name;
        this.number = number;
        this.amount = amount;
        this.currency = currency;
        this.accountMask = accountMask;
        this.accountState = accountState;
        this.state = state;
        this.mfo = mfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountEntity entity = (AccountEntity) o;
        return number.equals(entity.number);
    }

    @Override
    public int hashCode() {
        return number != null ? number.hashCode() : 0;
    }

    public String getAccountMask() {
        return accountMask;
    }

    public String getAccountState() {
        return accountState;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMfo() {
        return mfo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getState() {
        return state;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
