/*
 * Extends NavItem with a short title, a description and a color, each set once in the constructor.
 * Callers read the short title through getShortTitle.
 */
package app.menu;

import android.graphics.drawable.Drawable;

public class ColoredNavItem extends NavItem {

    private final String shortTitle;
    private final String description;
    private final int color;

    public ColoredNavItem(int menuId, Drawable icon, String title, String shortTitle, String description, int color, String key) {
        super(menuId, icon, title, key);

        this.shortTitle = shortTitle;
        this.description = description;
        this.color = color;
    }

    public String getShortTitle() {
        return shortTitle;
    }
}
