/*
 * Parcelable map arguments that carry a point type and a kind string, and also serve as a list
 * item of type 0. The type travels by its enum name and is rebuilt with valueOf, and null passes
 * through in both directions.
 */
package app.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import list.item.ListItem;

public class MapArguments implements Parcelable, ListItem {

    public static final String CLASS_NAME = MapArguments.class.getCanonicalName();

    private MapObjectType pointType;
    /**
     * The public constructor sets this to "v", while the Parcel constructor keeps whatever string
     * was written.
     */
    private final String kind;

    public MapArguments(MapObjectType pointType) {
        this.kind = "v";
        this.pointType = pointType;
    }

    public MapObjectType getPointType() {
        // pointType may be null if it was never set. It then falls back to
        // ATM, and that value is kept.
        if (pointType == null) {
            pointType = MapObjectType.ATM;
        }
        return pointType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.kind);
        // Writing name() rather than getValue() lets valueOf on the reading side find the constant
        // again.
        dest.writeString(this.pointType == null ? null : this.pointType.name());
    }

    protected MapArguments(Parcel in) {
        this.kind = in.readString();
        String type = in.readString();
        // valueOf throws IllegalArgumentException for any name that is not a MapObjectType
        // constant.
        this.pointType = type == null ? null : MapObjectType.valueOf(type);
    }

    public static final Creator<MapArguments> CREATOR = new Creator<MapArguments>() {
        @Override
        public MapArguments createFromParcel(Parcel source) {
            return new MapArguments(source);
        }

        @Override
        public MapArguments[] newArray(int size) {
            return new MapArguments[size];
        }
    };

    @Override
    public int getItemType() {
        return 0;
    }
}
