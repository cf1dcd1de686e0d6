/*
 * A data holder implementing Selectable, with a typed value that SelectAdapter never reads. Every
 * constructor chains into the six-argument one, filling gaps with text null, image 0 and color -1.
 * That means untinted, iconless and labelled from the text resource, unless textRes is 0.
 */
package app.common.actions;

public class SelectItem<T> implements Selectable<T> {

    private final T value;
    private final int textRes;
    private final int imageRes;
    private final boolean selected;
    private final String text;
    // -1 leaves the icon untinted
    private int color = -1;

    public SelectItem(int textRes, boolean selected, T value) {
        // Example: SelectItem(res, true, v) produces a row with no icon, no tint and a check mark,
        // labelled from res.
        this(textRes, null, 0, -1, selected, value);
    }


    @Override
    public int getTextRes() {
        return textRes;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getText() {
        return text;
    }

    public T value() {
        return value;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }

    public SelectItem(int textRes, int imageRes, boolean selected, T value) {
        this(textRes, null, imageRes, -1, selected, value);
    }

    public SelectItem(int textRes, String text, int imageRes, boolean selected, T value) {
        this(textRes, text, imageRes, -1, selected, value);
    }

    public SelectItem(int textRes, String text, int imageRes, int color, boolean selected, T value) {
        this.textRes = textRes;
        this.text = text;
        this.imageRes = imageRes;
        this.selected = selected;
        // This overwrites the field's -1 initializer, so the constructor argument always decides
        // the color.
        this.color = color;
        this.value = value;
    }
}
