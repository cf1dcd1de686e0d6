package app.statement.template;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of a statement template; originalValue keeps the value as loaded so the field can be
 * reset.
 */
public class TemplateField implements Parcelable {

    public TemplateField() {
    }

    @l8.c_2("type")
    private FieldType type;

    @l8.c_2("originalValue")
    private String originalValue;

    @l8.c_2("value")
    private String value;

    @l8.c_2("isOptional")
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
     * Restores the loaded value, discarding any user edit.
     */
    public void resetValue() {
        value = originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; changing one
     * without the other corrupts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.type);
        dest.writeString(this.originalValue);
        dest.writeString(this.value);
        dest.writeByte(this.optional ? (byte) 1 : (byte) 0);
    }

    protected TemplateField(Parcel in) {
        this.type = (FieldType) in.readSerializable();
        this.originalValue = in.readString();
        this.value = in.readString();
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
