/*
 * Reorders a list in place by removing the item's first equal occurrence and putting it back at
 * the front or the end; if the item is absent the list is unchanged and false is returned.
 */
package app.core;

import java.util.List;

public class ListUtils {

    public static <T> boolean moveToFront(List<T> list, T item) {
        // Because the parameter type is T, this always calls remove(Object), even for Integer
        // lists.
        boolean removed = list.remove(item);
        if (removed) {
            list.add(0, item);
        }
        return removed;
    }

    public static <T> boolean moveToEnd(List<T> list, T item) {
        boolean removed = list.remove(item);
        if (removed) {
            list.add(item);
        }
        return removed;
    }

}
