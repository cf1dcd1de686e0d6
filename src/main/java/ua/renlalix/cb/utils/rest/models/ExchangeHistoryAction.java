/*
 * Models one entry of a document's edit history: who acted, when, and what kind of action. Gson
 * fills it, and it is carried between components as a Parcelable. compareTo orders entries by the
 * editTime value alone, so sorting a list puts the earliest action first.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ExchangeHistoryAction implements Parcelable, Comparable<ExchangeHistoryAction>, Serializable {
    public static final Parcelable.Creator<ExchangeHistoryAction> CREATOR = new Parcelable.Creator<ExchangeHistoryAction>() {
        @Override
        public ExchangeHistoryAction createFromParcel(Parcel source) {
            return new ExchangeHistoryAction(source);
        }

        @Override
        public ExchangeHistoryAction[] newArray(int size) {
            return new ExchangeHistoryAction[size];
        }
    };

    @SerializedName("actionType") private Type type;

    @SerializedName("name") private String name;
    @SerializedName("surName") private String surName;
    @SerializedName("lastName") private String lastName;
    /**
     * date is a primitive long, so a missing editTime in JSON leaves it 0, and such entries sort
     * before every positive timestamp.
     */
    @SerializedName("editTime") private long date;
    public ExchangeHistoryAction() {
    }

    public long getDate() {
        return date;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getSurName() {
        return surName;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.surName);
        dest.writeString(this.lastName);
        dest.writeLong(this.date);
        // type is written last, after the date, and the Parcel constructor reads it last too; both
        // sides must keep this order.
        dest.writeSerializable(this.type);
    }

    protected ExchangeHistoryAction(Parcel in) {
        this.name = in.readString();
        this.surName = in.readString();
        this.lastName = in.readString();
        this.date = in.readLong();
        this.type = (Type) in.readSerializable();
    }

    @Override
    public int compareTo(ExchangeHistoryAction o) {
        // Long.compare gives a negative result for an earlier date, so entries with dates 100 and
        // 200 sort as 100 then 200; equal dates give 0.
        return Long.compare(date, o.date);
    }

    /**
     * Action codes arrive as the JSON strings 1 to 4, 7 and 8, and any other code leaves type
     * null.
     */
    public enum Type {
        @SerializedName("1") SAVED,
        @SerializedName("2") SIGNED,
        @SerializedName("3") EDITED,
        @SerializedName("4") SENT,
        @SerializedName("7") REMOVED,
        @SerializedName("8") SENT_FOR_SIGN
    }
}
