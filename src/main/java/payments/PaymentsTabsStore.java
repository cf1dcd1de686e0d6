package payments;

import java.util.List;

import ua.renlalix.cb.core.entity.PaymentsTab;

/**
 * Holds the ordered list of payment tabs; moves are checked with canMove before move, with the
 * source index first.
 */
public interface PaymentsTabsStore {

    List<PaymentsTab> getTabs();

    void setTabs(List<PaymentsTab> tabs);

    int getEnabledCount();

    boolean canMove(int from, int to);

    PaymentsTab getTab(int i);

    void move(int from, int to);
}
