/*
 * Six internal payment types, each mapped through Gson's SerializedName to a short JSON string,
 * and sent through a Parcel as an ordinal.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public enum PaymentInternalType implements Parcelable {
    @SerializedName("nbu") NBU,
    @SerializedName("card") CARD,
    @SerializedName("lcy") LCY,
    @SerializedName("clcy") CLCY,
    @SerializedName("budg") BUDGET,
    @SerializedName("bs") BUDGET_STRUCT;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal travels, and CREATOR indexes values() with it, so reordering or
        // inserting constants changes what an existing parcel decodes to.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentInternalType> CREATOR = new Parcelable.Creator<PaymentInternalType>() {
        @Override
        public PaymentInternalType createFromParcel(Parcel source) {
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException.
            return PaymentInternalType.values()[source.readInt()];
        }

        @Override
        public PaymentInternalType[] newArray(int size) {
            return new PaymentInternalType[size];
        }
    };
}
