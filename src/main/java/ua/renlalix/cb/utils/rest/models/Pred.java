/*
 * Holds three flags, a payer and a commission amount, and passes them between Android components
 * as a Parcelable. Apart from the Parcel constructor, no member sets or reads these fields.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Pred implements Parcelable {

    private boolean needsStateClientVerification;
    private boolean needsTaxVerification;
    private Payer payer;

    private boolean isReservedRecipient;

    private String comissionAmount;

    public Pred() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.needsStateClientVerification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needsTaxVerification ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.payer, flags);
        dest.writeByte(this.isReservedRecipient ? (byte) 1 : (byte) 0);
        dest.writeString(this.comissionAmount);
    }

    protected Pred(Parcel in) {
        // Any non-zero byte is read as true, which matches the 1 or 0 written out.
        this.needsStateClientVerification = in.readByte() != 0;
        this.needsTaxVerification = in.readByte() != 0;
        // Payer's class loader is passed so that the nested Parcelable can be resolved when the
        // parcel is read.
        this.payer = in.readParcelable(Payer.class.getClassLoader());
        this.isReservedRecipient = in.readByte() != 0;
        this.comissionAmount = in.readString();
    }

    public static final Creator<Pred> CREATOR = new Creator<Pred>() {
        @Override
        public Pred createFromParcel(Parcel source) {
            return new Pred(source);
        }

        @Override
        public Pred[] newArray(int size) {
            return new Pred[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
