/*
 * Maps the tabs screen's calls onto PaymentTabsSource. getTabs and the one-argument fetchTabs both
 * call the no-argument fetchTabs, and saveTabs calls updateTabs. An implementation of
 * PaymentTabsSource therefore serves this interface with no extra code.
 */
package xf;

import java.util.List;

import io.reactivex.Single;
import settings.PaymentTabsSource;
import ua.renlalix.cb.core.entity.PaymentsTab;

/**
 * The payments tabs under the names the tabs settings screen calls.
 */
public interface TeldeLiaSource extends PaymentTabsSource {

    /** Tabs from the server, or the local ones when the server has none. */
    default Single<List<PaymentsTab>> getTabs() {
        return fetchTabs();
    }

    /** Saves the order on the server. */
    default Single<List<PaymentsTab>> saveTabs(List<PaymentsTab> tabs) {
        return updateTabs(tabs);
    }

    /** Reads the tabs back after a save; the saved list itself is not used. */
    default Single<List<PaymentsTab>> fetchTabs(List<PaymentsTab> saved) {
        return fetchTabs();
    }
}
