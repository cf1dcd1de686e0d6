/*
 * Inflates a menu resource into a menu kept outside any toolbar. attachTo turns each item into a
 * bottom navigation tab, and getMenuItem maps a tab position back to its item. The positions line
 * up because tabs are built in the menu's own order.
 */
package menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's object types read from a menu resource: one bottom navigation tab per menu item, in
 * the menu's order, so a tab position gives back its menu item.
 */
public class ObjectTypeMenu {

    private final Menu menu;

    public ObjectTypeMenu(Activity activity, int menuRes) {
        // MenuBuilder lets the resource be inflated without an action bar or options menu.
        menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(menuRes, menu);
    }

    /** Replaces the navigation's tabs with one tab per menu item. */
    public void attachTo(AHBottomNavigation bottomNavigation) {
        List<AHBottomNavigationItem> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // String.valueOf turns a missing title into the text "null". The icon is reused as
            // inflated.
            items.add(new AHBottomNavigationItem(String.valueOf(item.getTitle()), item.getIcon()));
        }
        // The old tabs are cleared first, so calling attachTo again does not duplicate tabs.
        bottomNavigation.removeAllItems();
        bottomNavigation.addItems(items);
    }

    public MenuItem getMenuItem(int position) {
        // position must lie between 0 and size minus one, matching a tab index from attachTo.
        return menu.getItem(position);
    }
}
