/*
 * Holds one page of results together with the offset and limit it was requested with; the list and
 * both Integer values are stored as given, null included.
 */
package app.util;

import java.util.List;

public class PagedList<T> {

    private final List<T> items;
    private final Integer offset;
    private final Integer limit;

    public PagedList(List<T> items, Integer offset, Integer limit) {
        this.items = items;
        this.offset = offset;
        this.limit = limit;
    }

    public List<T> getItems() {
        return items;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getLimit() {
        return limit;
    }
}
