/*
 * Holds a passport's serial and number, mapped from JSON by Gson keys and passed as a Parcelable.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passport implements Parcelable {
    @SerializedName("serial_t") private String number;
    @SerializedName("serial_n") private String serial;

    public Passport() {

    }

    /**
     * Takes serial first and number second, the reverse of the field declaration order, so the
     * compiler cannot catch swapped arguments.
     */
    public Passport(String serial, String number) {
        this.serial = serial;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getSerial() {
        return serial;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serial);
        dest.writeString(this.number);
    }

    protected Passport(Parcel in) {
        this.serial = in.readString();
        this.number = in.readString();
    }

    public static final Parcelable.Creator<Passport> CREATOR = new Parcelable.Creator<Passport>() {
        @Override
        public Passport createFromParcel(Parcel source) {
            return new Passport(source);
        }

        @Override
        public Passport[] newArray(int size) {
            return new Passport[size];
        }
    };
    //endregion
}
