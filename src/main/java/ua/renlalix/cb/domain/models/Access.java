/*
 * Holds the access attributes that Gson reads from the "attr_179" key, and lets them travel
 * between Android components as a Parcelable. writeToParcel flattens the list to each attribute's
 * constant name. The Parcel constructor, reached through CREATOR, rebuilds each entry from that
 * name with AccessAttr.valueOf. After a round trip, an empty list comes back as a null list,
 * because the constructor creates a list only when at least one name was read.
 */
package ua.renlalix.cb.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Access implements Parcelable {
    @SerializedName("attr_179")
    private List<AccessAttr> attributes;

    public Access() {}

    public Access(List<AccessAttr> attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is replaced in place by an empty list, so writing to a parcel changes what
        // getAttributes returns afterwards.
        if (attributes == null) {
            attributes = Collections.emptyList();
        }
        // Plain strings are written instead of enum objects, so the reader needs no class loader
        // for the entries.
        List<String> list = new ArrayList<>();
        if (attributes != null) {
            for (AccessAttr attr : attributes) {
                if (attr == null) continue;
                // name() is the constant name, for example "VIEWING_PAYMENT", not the wire string
                // "ViewingPayment" returned by value(). Reading back with valueOf depends on this.
                String name = attr.name();
                if (name != null) {
                    list.add(name);
                }
            }
        }
        dest.writeList(list);
    }

    protected Access(Parcel in) {
        List list = new ArrayList<>();
        in.readList(list, null);
        if (!list.isEmpty()) {
            if (attributes == null) {
                attributes = new ArrayList<>();
            }
            //noinspection unchecked
            for (String o : (List<String>) list) {
                // valueOf throws IllegalArgumentException for a string that matches no constant
                // name.
                attributes.add(AccessAttr.valueOf(o));
            }
        }
    }

    public static final Parcelable.Creator<Access> CREATOR = new Parcelable.Creator<Access>() {
        @Override
        public Access createFromParcel(Parcel source) {return new Access(source);}

        @Override
        public Access[] newArray(int size) {return new Access[size];}
    };

    public void setAttributes(List<AccessAttr> attributes) {this.attributes = attributes;}

    public List<AccessAttr> getAttributes() {return attributes;}
}
