/*
 * Holds one payment party that Gson reads from either the payer-side keys or their recipient-side
 * alternates, so the same class can describe either end of a transfer. It travels as a Parcelable,
 * and writeToParcel and the Parcel constructor handle the same six strings in the same order.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Contragent implements Parcelable {

    /**
     * Matches either "payer_type" or "recipient_type"; the name, account and mfo fields below
     * follow the same From/To pairing.
     */
    @SerializedName(value = "payer_type", alternate = {"recipient_type"})
    private String type;
    @SerializedName(value = "accountFromName", alternate = {"accountToName"})
    private String name;
    @SerializedName(value = "accountFrom", alternate = {"accountTo"})
    private String accountNumber;
    @SerializedName(value = "mfoFrom", alternate = {"mfoTo"})
    private String mfo;

    @SerializedName("ekbIdJur")
    private String ekbId;

    @SerializedName("groupId")
    private String groupId;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMfo() {
        return mfo;
    }

    public String getEkbId() {
        return ekbId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * No-arg constructor used by Gson and by callers building an empty party.
     */
    public Contragent() {
    }

    public Contragent(Account account) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with Contragent(Parcel), which reads the strings back in this same
        // order.
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.accountNumber);
        dest.writeString(this.mfo);
        dest.writeString(this.ekbId);
        dest.writeString(this.groupId);
    }

    protected Contragent(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.accountNumber = in.readString();
        this.mfo = in.readString();
        this.ekbId = in.readString();
        this.groupId = in.readString();
    }

    /**
     * Android calls this to rebuild Contragent instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Contragent> CREATOR = new Parcelable.Creator<Contragent>() {
        @Override
        public Contragent createFromParcel(Parcel source) {
            return new Contragent(source);
        }

        @Override
        public Contragent[] newArray(int size) {
            return new Contragent[size];
        }
    };
}
