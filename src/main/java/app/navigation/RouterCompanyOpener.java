package app.navigation;

import ru.terrakok.cicerone.f_2;

import app.deposit.screens.DepositsScreen;

import ua.renlalix.cb.utils.rest.models.Company;

public class RouterCompanyOpener implements CompanyOpener {

    private final f_2 router;

    public RouterCompanyOpener(f_2 router) {
        this.router = router;
    }

    @Override
    public void openCompany(Company company) {
        router.h(new DepositsScreen(company));
    }
}
