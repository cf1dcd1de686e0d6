/*
 * A basic menu entry with an id, icon, title and key fixed at construction, plus a mutable
 * selected flag. getId and getKey fulfil the MenuEntry contract.
 */
package app.menu;

import android.graphics.drawable.Drawable;

public class NavItem implements MenuEntry {

    private final int menuId;
    private final Drawable icon;
    private final String title;
    private final String key;

    /**
     * Starts false. NavMenuViewModel.updateSelection overwrites it on each buildItems call by
     * comparing this item's id with the model's selectedId.
     */
    private boolean selected;

    public NavItem(int menuId, Drawable icon, String title, String key) {
        this.menuId = menuId;
        this.icon = icon;
        this.title = title;
        this.key = key;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getId() {
        return menuId;
    }

    @Override
    public String getKey() {
        return key;
    }
}
