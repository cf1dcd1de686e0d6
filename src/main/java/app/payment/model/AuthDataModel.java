/*
 * Wraps one string so it can pass through an Android Parcel and be compared by that string;
 * writeToParcel and the Parcel constructor move the single value, and CREATOR rebuilds instances
 * for the framework.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthDataModel implements Parcelable {

    public static final String CLASS_NAME = AuthDataModel.class.getCanonicalName();

    private String value;

    public AuthDataModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthDataModel that = (AuthDataModel) o;

        // Two instances that both hold null are equal, while a null and a non-null value are not.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which keeps this in line with equals so that equal instances hash
        // alike.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    protected AuthDataModel(Parcel in) {
        this.value = in.readString();
    }

    public static final Creator<AuthDataModel> CREATOR = new Creator<AuthDataModel>() {
        @Override
        public AuthDataModel createFromParcel(Parcel source) {
            return new AuthDataModel(source);
        }

        @Override
        public AuthDataModel[] newArray(int size) {
            return new AuthDataModel[size];
        }
    };
}
