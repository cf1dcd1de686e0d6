/*
 * A selectable item that uses one text resource id as both label and value.
 */
package app.common.actions;

public class IntItem extends SelectItem<Integer> {
    public IntItem(int textRes) {
        super(textRes, false, textRes);
    }
}
