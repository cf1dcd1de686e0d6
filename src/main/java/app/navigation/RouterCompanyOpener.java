/*
 * Opens a company through a Cicerone Router by replacing the whole screen chain with a
 * DepositsScreen built for that company.
 */
package app.navigation;

import ru.terrakok.cicerone.Router;

import app.deposit.screens.DepositsScreen;

import ua.renlalix.cb.utils.rest.models.Company;

public class RouterCompanyOpener implements CompanyOpener {

    private final Router router;

    public RouterCompanyOpener(Router router) {
        this.router = router;
    }

    @Override
    public void openCompany(Company company) {
        // newRootScreen clears the back stack before showing the new screen, so back navigation
        // does not return to earlier screens.
        router.newRootScreen(new DepositsScreen(company));
    }
}
