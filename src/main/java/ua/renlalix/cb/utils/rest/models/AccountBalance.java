/*
 * Pairs a currency code with a BigDecimal amount and can be passed through a Parcel, including as
 * the nested balance of Account.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class AccountBalance implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both ccy and balance are parceled, so the copy rebuilt from a Parcel keeps them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ccy);
        dest.writeSerializable(this.balance);
    }

    /**
     * Reads ccy and then balance, mirroring writeToParcel; the BigDecimal comes back through Java
     * serialization and is cast.
     */
    protected AccountBalance(Parcel in) {
        this.ccy = in.readString();
        this.balance = (BigDecimal) in.readSerializable();
    }

    public static final Creator<AccountBalance> CREATOR = new Creator<AccountBalance>() {
        @Override
        public AccountBalance createFromParcel(Parcel source) {
            return new AccountBalance(source);
        }

        @Override
        public AccountBalance[] newArray(int size) {
            return new AccountBalance[size];
        }
    };

    public AccountBalance(String ccy, BigDecimal balance) {

        this.ccy = ccy;
        this.balance = balance;
    }

    private String ccy;

    private BigDecimal balance;

    /**
     * Leaves both fields null, and since the class has no setters, they stay null through its
     * public methods.
     */
    public AccountBalance() {
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCcy() {
        return ccy;
    }
}
