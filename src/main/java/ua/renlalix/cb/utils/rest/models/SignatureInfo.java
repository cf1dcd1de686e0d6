/*
 * Holds four signing-state flags for a document. The flags are filled from JSON keys named in
 * SerializedName annotations and passed between Android components as a Parcelable; the class also
 * implements Serializable. Getters only read the flags, and no member changes them after
 * construction.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SignatureInfo implements Parcelable, Serializable {

    /**
     * The JSON key keeps the "is" prefix but the field name drops it; parsing matches on the
     * annotation, so renaming the field does not affect it, but changing the key breaks parsing.
     */
    @SerializedName("isCompletelySigned")
    private boolean completelySigned;

    @SerializedName("isMustBeSignedByCurrentParticipant")
    private boolean isMustBeSignedByCurrentParticipant;

    @SerializedName("isSignedOnCurrentLevel")
    private boolean isSignedOnCurrentLevel;

    @SerializedName("isSignedByCurrentParticipant")
    private boolean isSignedByCurrentParticipant;

    /**
     * The no-argument constructor leaves every flag false until parsing sets it.
     */
    public SignatureInfo() {
    }


    public boolean isCompletelySigned() {
        return completelySigned;
    }

    public boolean isMustBeSignedByCurrentParticipant() {
        return isMustBeSignedByCurrentParticipant;
    }

    public boolean isSignedByCurrentParticipant() {
        return isSignedByCurrentParticipant;
    }

    public boolean isSignedOnCurrentLevel() {
        return isSignedOnCurrentLevel;
    }

    /**
     * Writes the four flags as 1 or 0 bytes in this order, and the Parcel constructor reads them
     * in the same order; swapping two lines on only one side swaps those flags when the parcel is
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.completelySigned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMustBeSignedByCurrentParticipant ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSignedOnCurrentLevel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSignedByCurrentParticipant ? (byte) 1 : (byte) 0);
    }

    protected SignatureInfo(Parcel in) {
        // Any non-zero byte is read as true.
        this.completelySigned = in.readByte() != 0;
        this.isMustBeSignedByCurrentParticipant = in.readByte() != 0;
        this.isSignedOnCurrentLevel = in.readByte() != 0;
        this.isSignedByCurrentParticipant = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SignatureInfo> CREATOR = new Parcelable.Creator<SignatureInfo>() {
        @Override
        public SignatureInfo createFromParcel(Parcel source) {
            return new SignatureInfo(source);
        }

        @Override
        public SignatureInfo[] newArray(int size) {
            return new SignatureInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
