package payments;

import java.util.List;

import ua.renlalix.cb.core.entity.PaymentsTab;

/**
 * Holds the ordered list of payment tabs; moves are checked with canMove before moveTab, with the
 * target index first.
 */
public interface PaymentsTabsStore {

    List<PaymentsTab> getTabs();

    void setTabs(List<PaymentsTab> tabs);

    int getCount();

    boolean canMove(int to, int from);

    PaymentsTab getTab(int i);

    void moveTab(int to, int from);
}
