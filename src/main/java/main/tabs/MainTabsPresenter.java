/*
 * Drives the main tab bar by extending the navigation menu model with a company-specific reduced
 * mode. It restricts which menu IDs may be selected directly and maps each menu ID to the fragment
 * shown on its tab. Selecting an item or a tab updates the base selection and then sends a
 * MenuScreen for that ID through its own Cicerone router, whose NavigatorHolder the screen
 * attaches to.
 */
package main.tabs;

import androidx.fragment.app.Fragment;

import app.config.SessionData;
import app.context.AppContextProvider;
import app.menu.MenuEntry;
import app.menu.MenuScreen;
import app.menu.NavMenuViewModel;
import app.screens2.StartFragmentScreen;
import app.screens3.CompanyInfoScreen;
import app.statements.accounts.StatementsAccountsFragment;

import credits.CreditsScreen;

import fea.FeaFragmentScreen;
import fea.ReferenceModel;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

import ua.renlalix.cb.R;
import ua.renlalix.cb.ui.corp_cards.MelsaTraScreen;
import ua.renlalix.cb.ui.deposits_root.DepositsRootScreen;
import ua.renlalix.cb.ui.payments.PaymentsTabItem;
import ua.renlalix.cb.ui.templates.TemplatesScreen;
import ua.renlalix.cb.utils.rest.models.Company;

public class MainTabsPresenter extends NavMenuViewModel {

    private final Company company;
    private String accountNumber;
    /** The company screen's navigator takes the chosen entries from here and moves to their tab. */
    private final Cicerone<Router> menuNavigation = Cicerone.create();

    public MainTabsPresenter(AppContextProvider appContextProvider, SessionData sessionData, Company company) {
        super(appContextProvider, sessionData);
        this.company = company;
    }

    @Override
    public int selectMenuId(int menuId) {
        // Only the four listed IDs reach the base lookup. Any other ID, for example
        // R.id.menu_id_fea, resolves to the default index instead.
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
        // A missing company never gives the reduced menu.
        return company != null && company.isCustomerRestrict();
    }

    @Override
    public void selectItem(MenuEntry item) {
        // The base selection runs first, so the selected state is updated before the navigation
        // command is sent.
        super.selectItem(item);
        menuNavigation.getRouter().navigateTo(new MenuScreen(item.getId()));
    }

    public NavigatorHolder getNavigatorHolder() {
        return menuNavigation.getNavigatorHolder();
    }

    /**
     * Each section's page is the fragment of the screen that opens the section elsewhere; QR
     * scanner, and the sections with no native screen, get an empty fragment.
     */
    public Fragment fragmentFor(int itemId) {
        // Every case builds a new fragment, so callers get a fresh instance on each call.
        if (itemId == R.id.menu_id_statement) {
            return StatementsAccountsFragment.newInstance();
        } else if (itemId == R.id.menu_id_payments) {
            // The payments and requisites screens are given the company from the constructor.
            return new PaymentsTabItem(company).getFragment();
        } else if (itemId == R.id.menu_id_templates) {
            return new TemplatesScreen().getFragment();
        } else if (itemId == R.id.menu_id_fea) {
            return new FeaFragmentScreen(new ReferenceModel()).getFragment();
        } else if (itemId == R.id.menu_id_credits) {
            return new CreditsScreen().getFragment();
        } else if (itemId == R.id.menu_id_deposits) {
            return new DepositsRootScreen().getFragment();
        } else if (itemId == R.id.menu_id_requisites) {
            return new CompanyInfoScreen(company).getFragment();
        } else if (itemId == R.id.menu_id_corp_cards) {
            return new MelsaTraScreen().getFragment();
        } else if (itemId == R.id.menu_id_electronic_reporting) {
            return new StartFragmentScreen().getFragment();
        }

        return new Fragment();
    }

    /**
     * The company screen's name for refresh: rebuilds the side-menu items.
     */
    public void loadMenu() {
        refresh();
    }

    public void selectTab(int itemId, String accountNumber) {
        // Sets the selected ID directly rather than going through selectItem, then navigates the
        // same way selectItem does.
        this.accountNumber = accountNumber;
        super.setSelectedId(itemId);
        menuNavigation.getRouter().navigateTo(new MenuScreen(itemId));
    }
}
