package ua.renlalix.cb.core.entity;

/**
 * Definition for a selectable item with an id.
 */
public interface AppActionItem {

    /**
     * Set item state {@code selected true/false}
     *
     * @param selected flag
     */
    void setSelected(boolean selected);

    /**
     * Identifier to identify item.
     *
     * @return item id
     */
    int getId();

    /**
     * Get current selection state
     */
    boolean isSelected();

}
