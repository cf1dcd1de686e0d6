package main.tabs;

import androidx.fragment.app.Fragment;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.menu.MenuEntry;
import app.menu.NavMenuViewModel;
import app.statements.accounts.StatementsAccountsFragment;

import ua.renlalix.cb.R;
import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Tab menu model that allows only the services, payments, statement and QR scanner entries.
 */
public class MainTabsPresenter extends NavMenuViewModel {

    private final Company company;
    private String accountNumber;

    public MainTabsPresenter(AppContextProvider appContextProvider, SessionData sessionData, Company company) {
        super(appContextProvider, sessionData);
        this.company = company;
    }

    @Override
    public int selectMenuId(int menuId) {
        // Any other id falls back to the default index rather than being selected.
        switch (menuId) {
            case R.id.menu_id_services:
            case R.id.menu_id_payments:
            case R.id.menu_id_statement:
            case R.id.menu_id_qr_scanner:
                return super.selectMenuId(menuId);
            default:
                return getDefaultIndex();
        }
    }

    @Override
    protected boolean isReduced() {
        // A missing company is treated as not restricted.
        return company != null && company.isCustomerRestrict();
    }

    @Override
    public void selectItem(MenuEntry item) {
        super.selectItem(item);
    }

    /**
     * Only statement and QR scanner have pages here; QR scanner gets an empty fragment, and any
     * other id gives null.
     */
    public Fragment fragmentFor(int itemId) {
        if (itemId == R.id.menu_id_statement) {
            return StatementsAccountsFragment.newInstance();
        } else if (itemId == R.id.menu_id_qr_scanner) {
            return new Fragment();
        }

        return null;
    }

    /**
     * The company screen's name for refresh: rebuilds the side-menu items.
     */
    public void loadMenu() {
        refresh();
    }

    public void selectTab(int itemId, String accountNumber) {
        // Stored before the selection changes so it is already set when the selection takes
        // effect.
        this.accountNumber = accountNumber;
        super.setSelectedId(itemId);
    }
}
