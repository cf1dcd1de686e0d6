/*
 * Holds one payment recipient's account details. Gson reads them from JSON through the key names
 * on the fields, and the object passes between Android components as a Parcelable or Serializable.
 * It can be built empty or from an AccountEntity. writeToParcel and the Parcel constructor must
 * keep the same field order so that a round trip restores every value.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.AccountEntity;

public class FeaRecipient implements Parcelable, Serializable {
    @SerializedName("recipient_type")
    private String type;
    @SerializedName("accountToName")
    private String name;
    @SerializedName("accountTo")
    private String accountNumber;
    @SerializedName("mfoTo")
    private String mfo;
    @SerializedName("ekbIdJur")
    private String ekbId;
    @SerializedName("groupId")
    private String groupId;

    public FeaRecipient() {
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getEkbId() {
        return this.ekbId;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getMfo() {
        return this.mfo;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setEkbId(String ekbId) {
        this.ekbId = ekbId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings in a fixed order: type, name, accountNumber, mfo, ekbId, groupId. The
     * Parcel constructor reads them back in this same order, so reordering or adding a field here
     * needs the same change there; otherwise values silently land in the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.name);
        parcel.writeString(this.accountNumber);
        parcel.writeString(this.mfo);
        parcel.writeString(this.ekbId);
        parcel.writeString(this.groupId);
    }

    /**
     * Fills the recipient from a user's own account and tags it with the fixed type
     * order_recipient. ekbId and groupId stay null, and a null userAccount throws
     * NullPointerException at the first getter call.
     */
    public FeaRecipient(AccountEntity userAccount) {
        this.type = "order_recipient";
        this.accountNumber = userAccount.getNumber();
        this.name = userAccount.getName();
        this.mfo = userAccount.getMfo();
    }

    protected FeaRecipient(Parcel parcel) {
        this.type = parcel.readString();
        this.name = parcel.readString();
        this.accountNumber = parcel.readString();
        this.mfo = parcel.readString();
        this.ekbId = parcel.readString();
        this.groupId = parcel.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<FeaRecipient> CREATOR = new Creator<FeaRecipient>() {
        public FeaRecipient createFromParcel(Parcel parcel) {
            return new FeaRecipient(parcel);
        }

        public FeaRecipient[] newArray(int i) {
            return new FeaRecipient[i];
        }
    };
}
