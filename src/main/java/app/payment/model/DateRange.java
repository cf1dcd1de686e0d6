/*
 * Holds an optional start Date and end Date, which can be set after construction, and carries them
 * through an Android Parcel as Serializable values. Nothing links start to end, so either may be
 * null.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DateRange implements Parcelable {

    public static final String CLASS_NAME = DateRange.class.getCanonicalName();

    private Date start;
    private Date end;

    public DateRange() {

    }
    public Date getEnd() {
        return end;
    }

    public Date getStart() {
        return start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Start is written before end, and the Parcel constructor reads them back in that order,
        // so the two sides must always change together.
        dest.writeSerializable(this.start);
        dest.writeSerializable(this.end);
    }

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    protected DateRange(Parcel in) {
        // readSerializable returns Object, which is why the cast is needed; a null written here
        // comes back as null.
        this.start = (Date) in.readSerializable();
        this.end = (Date) in.readSerializable();
    }

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel source) {
            return new DateRange(source);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };
}
