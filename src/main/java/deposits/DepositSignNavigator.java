/*
 * Contract for switching the deposits section's view; every call carries the Company whose
 * deposits are shown, and each of the four tab methods selects one deposit type tab.
 */
package deposits;

import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Switches what the deposits section shows: a deposit type tab, the deposit list or the orders to
 * sign.
 */
public interface DepositSignNavigator {

    /** Shows the orders, where a newly requested deposit waits for signing. */
    void open(Company company);

    void openDeposits(Company company);

    void openDepositsAfterSign(Company company);

    void onAllTab(Company company);

    void onUrgentTab(Company company);

    void onCurrentTab(Company company);

    void onArchiveTab(Company company);
}
