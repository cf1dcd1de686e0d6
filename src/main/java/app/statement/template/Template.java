/*
 * Holds a statement template, an ordered list of fields read from JSON, and renders it three ways:
 * as plain text, as Spanned HTML in which each non-fixed field is a link, and as a count of
 * characters. resetValues puts edited fields back to their original values. The Parcelable methods
 * carry the id, name and fields between components. Most methods index into fields directly and
 * throw if it is null; only resetValues checks for that.
 */
package app.statement.template;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class Template implements Parcelable {

    @SerializedName("id")
    private String templateId;

    @SerializedName("name")
    private String name;

    @SerializedName("template")
    private List<TemplateField> fields;

    public Template() {
    }

    public String getId() {
        return templateId;
    }

    /** The payment type code, which is the template's id. */
    public String getCode() {
        return templateId;
    }

    /**
     * Counts only the text the user has changed or that is fixed. TEXT and CRF values always
     * count; other fields count only when they differ from their original. Example: TEXT "Pay "
     * (4), an unchanged PERIOD (0) and TEXT " now" (4) give 8.
     */
    public int getTextLength() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            TemplateField tf = fields.get(i);
            FieldType type = tf.getType();
            if (type == FieldType.TEXT || type == FieldType.CRF) {
                sb.append(tf.getValue());
            } else {
                if (!TextUtils.equals(tf.getValue(), tf.getOriginalValue())) {
                    sb.append(tf.getValue());
                }
            }
        }
        return sb.length();
    }

    public Spanned getSpannedText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            TemplateField tf = fields.get(i);
            if (tf.getType() == FieldType.TEXT) {
                sb.append(tf.getValue());
            } else if (tf.getType() == FieldType.CRF) {
                sb.append(tf.getValue());
            } else {
                // Other fields become links whose host is the field index
                sb.append("<a href=\"http://")
                        .append(i)
                        .append("\">")
                        .append(tf.getValue())
                        .append("</a>");
            }
        }
        return Html.fromHtml(sb.toString());
    }

    public TemplateField getField(int i) {
        return fields.get(i);
    }

    public List<TemplateField> getFields() {
        return fields;
    }

    /**
     * Joins every field value regardless of type, with no markup and no separators.
     */
    public String getPlainText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            TemplateField tf = fields.get(i);
            sb.append(tf.getValue());
        }
        return sb.toString();
    }

    /**
     * CRF fields are skipped because the repository sets their value to the company document
     * number. resetValue would replace that number with the JSON value kept in originalValue.
     */
    public void resetValues() {
        if (fields == null) {
            return;
        }
        for (int i = 0; i < fields.size(); i++) {
            TemplateField tf = fields.get(i);
            if (tf.getType() != FieldType.CRF) {
                tf.resetValue();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.templateId);
        dest.writeString(this.name);
        dest.writeTypedList(this.fields);
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, then the typed field list. Changing
     * either side alone breaks the round trip.
     */
    protected Template(Parcel in) {
        this.templateId = in.readString();
        this.name = in.readString();
        this.fields = in.createTypedArrayList(TemplateField.CREATOR);
    }

    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel source) {
            return new Template(source);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };
}
