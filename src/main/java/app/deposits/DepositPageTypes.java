/*
 * Fixes the order of the deposit pages, deposits then orders, and maps types to indexes and back.
 * An unknown type gives -1, and an index outside 0 to 1 throws.
 */
package app.deposits;

import java.util.Arrays;
import java.util.List;

import ua.renlalix.cb.ui.deposits.DepositsViewModel;

public class DepositPageTypes {

    private final List<DepositsViewModel.PageType> pages = Arrays.asList(DepositsViewModel.PageType.DEPOSITS, DepositsViewModel.PageType.ORDERS);

    public int getCount() {
        return pages.size();
    }

    public int pageIndex(DepositsViewModel.PageType pageType) {
        return pages.indexOf(pageType);
    }

    public DepositsViewModel.PageType pageAt(int index) {
        return pages.get(index);
    }

}
