/*
 * A SelectItem carrying a String value. Its constructors and its Builder all end in the
 * six-argument SelectItem constructor. Builder defaults match the SelectItem defaults: textRes 0,
 * imageRes 0, selected false, text null.
 */
package app.common.actions;

public class StringItem extends SelectItem<String> {

    /**
     * Both the value and the text are null here, so the row can only be labelled from textRes.
     */
    public StringItem(int textRes) {
        super(textRes, false, null);
    }

    public StringItem(String text, String value) {
        // textRes is 0, so SelectAdapter shows the text string. Example: StringItem("Euro", "eur")
        // displays "Euro", carries "eur", has no icon and is not selected.
        this(0, text, 0, -1, false, value);
    }

    public StringItem(String text, String value, boolean selected) {
        // The same as the two-argument form, but with the selected flag supplied.
        this(0, text, 0, -1, selected, value);
    }

    public StringItem(int textRes, int imageRes, boolean selected, String value) {
        super(textRes, imageRes, selected, value);
    }

    public StringItem(int textRes, String text, int imageRes, boolean selected, String value) {
        super(textRes, text, imageRes, selected, value);
    }

    public StringItem(int textRes, String text, int imageRes, int color, boolean selected, String value) {
        super(textRes, text, imageRes, color, selected, value);
    }

    /**
     * The color defaults to -1, so an item built without setColor is left untinted.
     */
    public static class Builder {

        private String value;
        private int textRes;
        private int imageRes;
        private boolean selected;
        private int color = -1;
        private String text;

        public Builder() {}

        public Builder(String value) {
            this.value = value;
        }

        /**
         * Fields that were never set keep their defaults. Example: new
         * Builder("eur").setText("Euro").build() equals StringItem("Euro", "eur").
         */
        public StringItem build() {
            return new StringItem(textRes, text, imageRes, color, selected, value);
        }

        public Builder setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextRes(int textRes) {
            this.textRes = textRes;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * text, icon and iconColor are shorter aliases that delegate to setTextRes, setImageRes
         * and setColor.
         */
        public Builder text(int textRes) {
            return setTextRes(textRes);
        }

        public Builder icon(int imageRes) {
            return setImageRes(imageRes);
        }

        public Builder iconColor(int color) {
            return setColor(color);
        }
    }
}
