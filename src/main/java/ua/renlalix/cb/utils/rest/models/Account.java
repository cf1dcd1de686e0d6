/*
 * Account model that can travel as a Parcelable or a Serializable and is matched by account number
 * alone. equals looks only at ACC, toString returns it, and toIban builds a copy with ACC and
 * BSC_E_ACC swapped. writeToParcel and the Parcel constructor must keep the same field order,
 * including the nested AccountBalance and the nullable ESC_OAD.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Account implements Parcelable, Comparable<Account>, Serializable {

    public static String getTAG() {
        return TAG;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Account)) {
            return false;
        }

        Account cust = (Account) obj;

        // If either side's ACC is null the result is false, so an Account with a null ACC is not
        // even equal to itself. Two accounts with ACC "A" are equal whatever their other fields
        // hold.
        if (ACC != null && cust.ACC != null)
            return this.ACC.equals(cust.ACC);
        else
            return false;
    }

    public String getACC() {
        return ACC;
    }

    public AccountBalance getAccountBalance() {
        return accountBalance;
    }

    public String getBSC_E_ACC() {
        return BSC_E_ACC;
    }

    public String getBSC_PR_S() {
        return BSC_PR_S;
    }

    public String getCCY() {
        return CCY;
    }

    public String getEGF_DLM() {
        return EGF_DLM;
    }

    public String getESC_DLM() {
        return ESC_DLM;
    }

    public Long getESC_OAD() {
        return ESC_OAD;
    }

    public String getMask() {
        return mask;
    }

    public String getMfo() {
        return mfo;
    }

    public String getSTATE() {
        return STATE;
    }

    public double getWeight() {
        return weight;
    }

    public String getZ_NAME() {
        return Z_NAME;
    }

    public void setACC(String ACC) {
        this.ACC = ACC;
    }

    public void setAccountBalance(AccountBalance accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBSC_E_ACC(String BSC_E_ACC) {
        this.BSC_E_ACC = BSC_E_ACC;
    }

    public void setMask(String value) {
        this.mask = value;
    }

    /**
     * The int argument is widened into the double weight field.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * For ACC "X" and BSC_E_ACC "Y", the copy holds ACC "Y" and BSC_E_ACC "X". The original is
     * left unchanged, and the copy shares its AccountBalance.
     */
    public Account toIban() {

        Account account = new Account(this);

        account.setACC(BSC_E_ACC);
        account.setBSC_E_ACC(ACC);

        return account;
    }

    @Override
    public String toString() {
        return ACC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ACC);
        dest.writeString(this.BSC_E_ACC);
        dest.writeString(this.Z_NAME);
        dest.writeString(this.STATE);
        dest.writeString(this.BSC_PR_S);
        dest.writeString(this.EGF_DLM);
        dest.writeString(this.ESC_DLM);
        // A Long may be null and Parcel.writeLong takes a primitive, so a 0 or 1 presence byte
        // precedes the value, and the reader checks it before calling readLong.
        if (this.ESC_OAD == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.ESC_OAD);
        }
        dest.writeString(this.CCY);
        dest.writeString(this.mfo);
        dest.writeString(this.mask);
        // The nested balance is written as a Parcelable and read back with AccountBalance's class
        // loader.
        dest.writeParcelable(this.accountBalance, flags);
        dest.writeDouble(this.weight);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; shifting one read misaligns
     * every later field.
     */
    protected Account(Parcel in) {
        this.ACC = in.readString();
        this.BSC_E_ACC = in.readString();
        this.Z_NAME = in.readString();
        this.STATE = in.readString();
        this.BSC_PR_S = in.readString();
        this.EGF_DLM = in.readString();
        this.ESC_DLM = in.readString();
        if (in.readByte() == 0) {
            this.ESC_OAD = null;
        } else {
            this.ESC_OAD = in.readLong();
        }
        this.CCY = in.readString();
        this.mfo = in.readString();
        this.mask = in.readString();
        this.accountBalance = in.readParcelable(AccountBalance.class.getClassLoader());
        this.weight = in.readDouble();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    private String ACC;
    private String BSC_E_ACC;
    private String Z_NAME;
    private String STATE;
    private String BSC_PR_S;
    private String EGF_DLM;
    private String ESC_DLM;
    private Long ESC_OAD;
    private String CCY;
    private String mfo;
    private String mask;

    private AccountBalance accountBalance;

    private double weight;
    /**
     * TAG is the class's canonical name, which getTAG also returns.
     */
    public static final String TAG = Account.class.getCanonicalName();

    public Account() {
    }

    /**
     * Shallow copy: the string fields and ESC_OAD are reassigned, and accountBalance points at the
     * same object as in the source.
     */
    public Account(Account acc) {
        ACC = acc.ACC;
        Z_NAME = acc.Z_NAME;
        STATE = acc.STATE;
        BSC_PR_S = acc.BSC_PR_S;
        EGF_DLM = acc.EGF_DLM;
        ESC_DLM = acc.ESC_DLM;
        CCY = acc.CCY;
        mfo = acc.mfo;
        ACC = acc.ACC;
        BSC_E_ACC = acc.BSC_E_ACC;
        Z_NAME = acc.Z_NAME;
        STATE = acc.STATE;
        BSC_PR_S = acc.BSC_PR_S;
        EGF_DLM = acc.EGF_DLM;
        ESC_DLM = acc.ESC_DLM;
        ESC_OAD = acc.ESC_OAD;
        CCY = acc.CCY;
        mfo = acc.mfo;
        mask = acc.mask;
        accountBalance = acc.accountBalance;
        weight = acc.weight;
    }

    @Override
    public int compareTo(Account o) {
        return 0;
    }
}
