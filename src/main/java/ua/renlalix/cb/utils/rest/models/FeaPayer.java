/*
 * Models the paying account of an exchange order, which Gson fills, an AccountEntity builds, or a
 * Parcel rebuilds. Its JSON keys differ from the field names, so the SerializedName annotations
 * decide what the server sees. writeToParcel and the Parcel constructor cover the same six fields
 * in the same order.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import ua.renlalix.cb.core.entity.AccountEntity;

public class FeaPayer implements Parcelable, Serializable {
    public static final Parcelable.Creator<FeaPayer> CREATOR = new Parcelable.Creator<FeaPayer>() {

        @Override
        public FeaPayer createFromParcel(Parcel source) {
            return new FeaPayer(source);
        }

        @Override
        public FeaPayer[] newArray(int size) {
            return new FeaPayer[size];
        }
    };

    /**
     * The fields map to keys as follows: type is payer_type, name is accountFromName,
     * accountNumber is accountFrom, mfo is mfoFrom and ekbId is ekbIdJur.
     */
    @SerializedName("payer_type") private String type;
    @SerializedName("accountFromName") private String name;
    @SerializedName("accountFrom") private String accountNumber;
    @SerializedName("mfoFrom") private String mfo;
    @SerializedName("ekbIdJur") private String ekbId;
    @SerializedName("groupId") private String groupId;

    public FeaPayer() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getEkbId() {
        return ekbId;
    }

    public void setEkbId(String ekbId) {
        this.ekbId = ekbId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMfo() {
        return mfo;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.accountNumber);
        dest.writeString(this.mfo);
        dest.writeString(this.ekbId);
        dest.writeString(this.groupId);
    }

    /**
     * Copies number, name and mfo from the account and sets type to order_payer; ekbId and groupId
     * stay null until set, and a null account throws NullPointerException.
     */
    public FeaPayer(AccountEntity account) {
        type = "order_payer";
        accountNumber = account.getNumber();
        name = account.getName();
        mfo = account.getMfo();
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them; any reordering on one side
     * swaps values between fields.
     */
    protected FeaPayer(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.accountNumber = in.readString();
        this.mfo = in.readString();
        this.ekbId = in.readString();
        this.groupId = in.readString();
    }
}
