/*
 * Display model for a filter choice, pairing a filter entity with a name and an icon plus a
 * mutable selection flag.
 */
package valvivel.ui;

import android.graphics.drawable.Drawable;

import ua.renlalix.cb.core.entity.ValviVelFilterEntity;

public class ValviVelFilterItem  {

    private final ValviVelFilterEntity filter;
    private final Drawable icon;
    private final String name;
    /**
     * The only mutable field; it starts false and changes only through setSelected.
     */
    private boolean selected;

    public ValviVelFilterItem(ValviVelFilterEntity filter, String name, Drawable icon) {

        this.filter = filter;
        this.name = name;
        this.icon = icon;
    }

    public ValviVelFilterEntity getFilter() {
        return filter;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
