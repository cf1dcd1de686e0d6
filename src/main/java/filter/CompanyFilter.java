/*
 * An immutable holder of one filter id that can sit in the company list as a ListItem. Its fixed
 * item type lets an adapter draw it apart from the company rows.
 */
package filter;

import list.item.ListItem;

/**
 * The filter the company list is being loaded for. While it is set the list shows this single
 * entry, as the progress row (type -1 in CompanyListAdapter), until the filtered companies arrive.
 */
public class CompanyFilter implements ListItem {

    /**
     * Kept as given; null is not rejected.
     */
    private final String filterId;

    public CompanyFilter(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterId() {
        return filterId;
    }

    @Override
    public int getItemType() {
        return -1;
    }
}
