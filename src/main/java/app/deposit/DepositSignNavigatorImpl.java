/*
 * Maps each navigation request to one screen object and calls replaceScreen, which swaps out the
 * current screen instead of pushing a new one, so Back does not return to the tab that was left.
 * Two pairs share a screen: open and openDepositsAfterSign both give DepositsBaseScreen, while
 * openDeposits and onAllTab both give AllDepositsScreen.
 */
package app.deposit;

import app.deposits2.AllDepositsScreen;
import app.deposits2.ArchiveDepositsScreen;
import app.deposits2.CurrentDepositsScreen;
import app.deposits2.DepositsBaseScreen;
import app.deposits2.UrgentDepositsScreen;
import deposits.DepositSignNavigator;
import ru.terrakok.cicerone.Router;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Sends the deposits section's screens to its router; DepositsFragment turns a typed screen into
 * its tab and the untyped one into the orders page.
 */
public class DepositSignNavigatorImpl implements DepositSignNavigator {

    /**
     * Receives every command; the class keeps no other state, so the calls may come in any order.
     */
    private final Router router;

    public DepositSignNavigatorImpl(Router router) {
        this.router = router;
    }

    @Override
    public void open(Company company) {
        // A fresh screen object on every call; the router decides how the screen is shown.
        router.replaceScreen(new DepositsBaseScreen());
    }

    @Override
    public void openDeposits(Company company) {
        router.replaceScreen(new AllDepositsScreen());
    }

    @Override
    public void openDepositsAfterSign(Company company) {
        // The orders page reloads, so the signed order shows its new state.
        router.replaceScreen(new DepositsBaseScreen());
    }

    @Override
    public void onAllTab(Company company) {
        router.replaceScreen(new AllDepositsScreen());
    }

    @Override
    public void onUrgentTab(Company company) {
        router.replaceScreen(new UrgentDepositsScreen());
    }

    @Override
    public void onCurrentTab(Company company) {
        router.replaceScreen(new CurrentDepositsScreen());
    }

    @Override
    public void onArchiveTab(Company company) {
        router.replaceScreen(new ArchiveDepositsScreen());
    }
}
