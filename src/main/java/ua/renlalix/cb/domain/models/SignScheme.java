/*
 * Holds a signing level and a role, read from JSON by Gson under the keys "level" and "role" and
 * passed between Android components as a Parcelable. Both fields start at defaults, but a null
 * from JSON or from the setters can replace them, so the getters return the same defaults in place
 * of null. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * level first and then role, and CREATOR is what Android calls to rebuild an instance from a
 * parcel.
 */
package ua.renlalix.cb.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SignScheme implements Parcelable {

    @SerializedName("level")
    private SignLevel signLevel = SignLevel.NONE;
    @SerializedName("role")
    private Role role = Role.DIRECTOR;

    public SignScheme() {
    }

    /**
     * Falls back to DIRECTOR when role holds null, so callers never get null from this getter.
     */
    public Role getRole() {
        if (role == null) {
            return Role.DIRECTOR;
        }
        return role;
    }

    public SignLevel getSignLevel() {
        if (signLevel == null) {
            return SignLevel.NONE;
        }
        return signLevel;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setSignLevel(SignLevel signLevel) {
        this.signLevel = signLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; swapping one side would cast a SignLevel to
        // Role on read. The raw fields are written, so a null field stays null after unparceling
        // and the getters' fallback still applies.
        dest.writeSerializable(this.signLevel);
        dest.writeSerializable(this.role);
    }


    public SignScheme(SignLevel signLevel, Role role) {
        this.signLevel = signLevel;
        this.role = role;
    }

    protected SignScheme(Parcel in) {
        this.signLevel = (SignLevel) in.readSerializable();
        this.role = (Role) in.readSerializable();
    }

    public static final Parcelable.Creator<SignScheme> CREATOR = new Parcelable.Creator<SignScheme>() {
        @Override
        public SignScheme createFromParcel(Parcel source) {
            return new SignScheme(source);
        }

        @Override
        public SignScheme[] newArray(int size) {
            return new SignScheme[size];
        }
    };
}
