/*
 * Holds one account's data as plain strings, set once through the constructor and read through
 * getters or directly through the public fields. No field is checked or converted, so nulls and
 * any text pass through unchanged.
 */
package ua.renlalix.cb.data.disk.models;

public class AccountModel {
    public String number;
    public String name;
    /**
     * Kept as text, so this class does no numeric parsing or rounding of the amount.
     */
    public String amount;
    public String currency;
    public String accountMask;
    public String accountState;
    public String state;
    public String mfo;
    public String companyId;

    /**
     * Takes nine String arguments in a fixed order; swapping two of them still compiles, so call
     * sites must follow this parameter order exactly.
     */
    public AccountModel(String number,
                        String name,
                        String amount,
                        String currency,
                        String accountMask,
                        String accountState,
                        String state,
                        String mfo,
                        String companyId) {
        this.number = number;
        this.name = name;
        this.amount = amount;
        this.currency = currency;
        this.accountMask = accountMask;
        this.accountState = accountState;
        this.state = state;
        this.mfo = mfo;
        this.companyId = companyId;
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

    public String getCompanyId() {
        return companyId;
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
}
