/*
 * List item holding one count, reported as view type 16 so the company list shows it as the "more
 * companies" row.
 */
package ui.company;

import list.item.ListItem;

public class CountItem implements ListItem {
    private final int count;

    public CountItem(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getItemType() {
        return 16;
    }
}
