/*
 * Reads and writes the company's list of payment tabs. Each call takes or emits the whole list as
 * a Single, and refreshTabs adds no logic of its own, only reading again through loadTabs.
 */
package settings;

import java.util.List;

import io.reactivex.Single;

import ua.renlalix.cb.core.entity.PaymentsTab;

/**
 * The payments tabs of the company: their order and visibility, kept on the server and locally.
 */
public interface PaymentTabsSource {

    /** Tabs from the server, or the local ones when the server has none. */
    Single<List<PaymentsTab>> fetchTabs();

    /** Tabs saved locally, or the bundled defaults. */
    Single<List<PaymentsTab>> loadTabs();

    Single<List<PaymentsTab>> persistTabs(List<PaymentsTab> tabs);

    Single<List<PaymentsTab>> updateTabs(List<PaymentsTab> tabs);

    /** A later load reads the tabs as saved locally. */
    default Single<List<PaymentsTab>> refreshTabs() {
        return loadTabs();
    }
}
