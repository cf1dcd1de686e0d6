/*
 * Models one template field: its kind, the value shown now, the value it started with, and an
 * optional flag. setValue changes the current value; resetValue copies the original back over it.
 * Gson fills the fields by their JSON names, and the repository's deserializer supplies
 * originalValue. The Parcelable methods copy all four members between components.
 */
package app.statement.template;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class TemplateField implements Parcelable {

    public TemplateField() {
    }

    @SerializedName("type")
    private FieldType type;

    @SerializedName("originalValue")
    private String originalValue;

    @SerializedName("value")
    private String value;

    @SerializedName("isOptional")
    private boolean optional;

    public String getOriginalValue() {
        return originalValue;
    }

    public FieldType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * After this call, Template.getTextLength no longer counts a non-fixed field, because its
     * value equals the original again.
     */
    public void resetValue() {
        value = originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is written as a Serializable. The parcel constructor must read these four items
        // back in this exact order.
        dest.writeSerializable(this.type);
        dest.writeString(this.originalValue);
        dest.writeString(this.value);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
    }

    protected TemplateField(Parcel in) {
        this.type = (FieldType) in.readSerializable();
        this.originalValue = in.readString();
        this.value = in.readString();
        // The boolean is stored as one byte, and any nonzero byte reads back as true.
        this.optional = in.readByte() != 0;
    }

    public static final Creator<TemplateField> CREATOR = new Creator<TemplateField>() {
        @Override
        public TemplateField createFromParcel(Parcel source) {
            return new TemplateField(source);
        }

        @Override
        public TemplateField[] newArray(int size) {
            return new TemplateField[size];
        }
    };
}
