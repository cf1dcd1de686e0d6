/*
 * Models one currency contract that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. There are no setters, so values arrive only through Gson or the
 * parcel constructor, and the getters expose them read-only. writeToParcel and the protected
 * Parcel constructor must handle the same eight fields in the same order, or every later field
 * reads back shifted.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ExchangeContract implements Parcelable {
    public final static String TAG = ExchangeContract.class.getCanonicalName();
    public static final Parcelable.Creator<ExchangeContract> CREATOR = new Parcelable.Creator<ExchangeContract>() {

        @Override
        public ExchangeContract createFromParcel(Parcel source) {
            return new ExchangeContract(source);
        }

        @Override
        public ExchangeContract[] newArray(int size) {
            return new ExchangeContract[size];
        }
    };

    private String ref;
    /**
     * Gson fills type from the JSON key contractType, while nrNam, date, num, ccy and ref use
     * their own field names as keys.
     */
    @SerializedName("contractType") private String type;
    private String nrNam;
    private String date;
    private String num;
    private String ccy;
    @SerializedName("impex") private Type impex;
    @SerializedName("amt") private BigDecimal amount;

    public ExchangeContract() {
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCcy() {
        return ccy;
    }

    public String getContragent() {
        return nrNam;
    }

    public String getDate() {
        return date;
    }

    public Type getImpex() {
        return impex;
    }

    public String getNum() {
        return num;
    }

    public String getRef() {
        return ref;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ref);
        dest.writeString(this.type);
        dest.writeString(this.nrNam);
        dest.writeString(this.date);
        dest.writeString(this.num);
        dest.writeString(this.ccy);
        // impex and amount go through writeSerializable, which accepts null, so a contract without
        // them reads back with null rather than failing.
        dest.writeSerializable(this.impex);
        dest.writeSerializable(this.amount);
    }

    protected ExchangeContract(Parcel in) {
        this.ref = in.readString();
        this.type = in.readString();
        this.nrNam = in.readString();
        this.date = in.readString();
        this.num = in.readString();
        this.ccy = in.readString();
        this.impex = (Type) in.readSerializable();
        this.amount = (BigDecimal) in.readSerializable();
    }

    /**
     * Gson turns the JSON value i into IMPORT and e into EXPORT, and any other value leaves impex
     * null.
     */
    public enum Type {
        @SerializedName("i") IMPORT,
        @SerializedName("e") EXPORT
    }
}
