/*
 * Holds a payer's name and okpo and passes them between Android components as a Parcelable. It has
 * no getters or setters, so the fields are reached only through parcelling or reflection.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Payer implements Parcelable {
    private String name;
    private String okpo;

    public Payer() {

    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.okpo);
    }

    protected Payer(Parcel in) {
        this.name = in.readString();
        this.okpo = in.readString();
    }

    public static final Parcelable.Creator<Payer> CREATOR = new Parcelable.Creator<Payer>() {
        @Override
        public Payer createFromParcel(Parcel source) {
            return new Payer(source);
        }

        @Override
        public Payer[] newArray(int size) {
            return new Payer[size];
        }
    };
    //endregion
}
