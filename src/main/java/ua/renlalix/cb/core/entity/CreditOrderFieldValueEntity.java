/*
 * Generic option holder: the name and value never change, but the selected flag can, and it starts
 * false. Nothing here limits how many options are selected, so clearing the others is up to the
 * caller.
 */
package ua.renlalix.cb.core.entity;

/**
 * One option of a credit order field: the title shown and the value it stands for, with its
 * selection state.
 */
public class CreditOrderFieldValueEntity<T> {

    private final String name;
    private final T value;
    private boolean selected;

    public CreditOrderFieldValueEntity(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public T getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
