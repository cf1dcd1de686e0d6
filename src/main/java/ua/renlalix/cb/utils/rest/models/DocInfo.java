/*
 * Parcelable value holding a document's number, series and type, read by Gson from the capitalised
 * keys Num, Ser and Type. writeToParcel and the Parcel constructor handle the three strings in the
 * same order; Company carries one of these as its docInfo.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocInfo implements Parcelable {
    @SerializedName("Num")
    private String num;
    @SerializedName("Ser")
    private String ser;
    /**
     * The JSON key is "Type" with a capital T; Gson matches keys case-sensitively.
     */
    @SerializedName("Type")
    private String type;

    /**
     * No-arg constructor for Gson, which leaves all three fields null until it fills them.
     */
    public DocInfo() {
    }

    public String getNum() {
        return num;
    }

    public String getSer() {
        return ser;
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
        // The order num, ser, type must match DocInfo(Parcel), or the values come back in the
        // wrong fields.
        dest.writeString(this.num);
        dest.writeString(this.ser);
        dest.writeString(this.type);
    }

    public DocInfo(String num, String ser, String type) {
        this.num = num;
        this.ser = ser;
        this.type = type;
    }

    protected DocInfo(Parcel in) {
        this.num = in.readString();
        this.ser = in.readString();
        this.type = in.readString();
    }

    /**
     * Android calls this to rebuild DocInfo instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DocInfo> CREATOR = new Parcelable.Creator<DocInfo>() {
        @Override
        public DocInfo createFromParcel(Parcel source) {
            return new DocInfo(source);
        }

        @Override
        public DocInfo[] newArray(int size) {
            return new DocInfo[size];
        }
    };
}
