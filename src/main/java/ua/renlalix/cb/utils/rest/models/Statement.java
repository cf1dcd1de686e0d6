/*
 * Represents one statement entry: the text fields nature, dateTime, docNum, sum, dc, details, ref
 * and refN, two Partner records (partner and payer) and a currency. It is a ListItem with a fixed
 * item type, and a Parcelable whose write order and read order mirror each other. extend takes the
 * Partner records from another Statement and leaves every other field as it was.
 */
package ua.renlalix.cb.utils.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import list.item.ListItem;

public class Statement implements Parcelable, ListItem {

    public static final String TAG = Statement.class.getCanonicalName();

    private String nature;
    private String dateTime;
    private String docNum;
    private String sum;
    private String dc;
    private String details;
    private String ref;
    private String refN;
    private Partner partner;
    private Partner payer;
    private String currency;

    public Statement() {
    }

    /**
     * Copies only partner and payer from the given statement, overwriting the current values even
     * when the source holds null; a null argument throws NullPointerException.
     */
    public void extend(Statement statement) {
        partner = statement.getPartner();
        payer = statement.getPayer();
    }

    public String getCurrency() {
        return currency;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDc() {
        return dc;
    }

    public String getDetails() {
        return details;
    }

    public String getDocNum() {
        return docNum;
    }

    /**
     * Derived from getItemType, so every Statement returns 7 as a Long.
     */
    public Long getItemId() {
        return (long) getItemType();
    }

    /**
     * A constant 7 marks this class's item type for ListItem.
     */
    @Override
    public int getItemType() {
        return 7;
    }

    public String getNature() {
        return nature;
    }

    public Partner getPartner() {
        return partner;
    }

    public Partner getPayer() {
        return payer;
    }

    public String getRef() {
        return ref;
    }

    public String getRefN() {
        return refN;
    }

    public String getSum() {
        return sum;
    }

    /**
     * The only setter, so currency is the one field that can be changed after construction.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven fields in a fixed order: eight strings, then partner, payer and currency. The
     * Parcel constructor must read them in exactly the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nature);
        dest.writeString(this.dateTime);
        dest.writeString(this.docNum);
        dest.writeString(this.sum);
        dest.writeString(this.dc);
        dest.writeString(this.details);
        dest.writeString(this.ref);
        dest.writeString(this.refN);
        dest.writeParcelable(this.partner, flags);
        dest.writeParcelable(this.payer, flags);
        dest.writeString(this.currency);
    }

    protected Statement(Parcel in) {
        this.nature = in.readString();
        this.dateTime = in.readString();
        this.docNum = in.readString();
        this.sum = in.readString();
        this.dc = in.readString();
        this.details = in.readString();
        this.ref = in.readString();
        this.refN = in.readString();
        // partner and payer both use Partner's class loader because both fields are of type
        // Partner.
        this.partner = in.readParcelable(Partner.class.getClassLoader());
        this.payer = in.readParcelable(Partner.class.getClassLoader());
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<Statement> CREATOR = new Parcelable.Creator<Statement>() {
        @Override
        public Statement createFromParcel(Parcel source) {
            return new Statement(source);
        }

        @Override
        public Statement[] newArray(int size) {
            return new Statement[size];
        }
    };
}
