/*
 * Holds a counterparty's account number, account name, okpo, mfo and name, and travels between
 * Android components as a Parcelable. Only name can be changed after construction; the other
 * fields are set by the Parcel constructor.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Partner implements Parcelable {

    private String acc;
    private String accName;
    private String okpo;
    private String mfo;
    private String name;

    public Partner() {

    }

    public String getAcc() {
        return acc;
    }

    public String getAccName() {
        return accName;
    }

    public String getMfo() {
        return mfo;
    }

    public String getName() {
        return name;
    }

    public String getOkpo() {
        return okpo;
    }

    public void setName(String name) {
        this.name = name;
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acc);
        dest.writeString(this.accName);
        dest.writeString(this.okpo);
        dest.writeString(this.mfo);
        dest.writeString(this.name);
    }

    protected Partner(Parcel in) {
        this.acc = in.readString();
        this.accName = in.readString();
        this.okpo = in.readString();
        this.mfo = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this to recreate Partner objects from a Parcel.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel source) {
            return new Partner(source);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };
    //endregion
}
