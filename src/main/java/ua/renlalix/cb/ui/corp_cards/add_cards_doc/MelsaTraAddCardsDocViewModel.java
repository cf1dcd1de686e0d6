/*
 * Holds the company and corporate entity passed in at construction and exposes them through
 * getters. A back press is handed to the router. None of the three values change after the
 * constructor runs.
 */
package ua.renlalix.cb.ui.corp_cards.add_cards_doc;

import app.navigation2.ProfileAccountRouter;

import ua.renlalix.cb.core.entity.CorporateEntity;
import ua.renlalix.cb.presentation.core.AppViewModel;
import ua.renlalix.cb.utils.rest.models.Company;

public class MelsaTraAddCardsDocViewModel extends AppViewModel {

    private final Company company;
    private final CorporateEntity corporateEntity;
    private final ProfileAccountRouter router;

    public MelsaTraAddCardsDocViewModel(Company company, CorporateEntity corporateEntity, ProfileAccountRouter router) {

        this.company = company;
        this.corporateEntity = corporateEntity;
        this.router = router;
    }

    public Company getCompany() {

        return this.company;
    }

    public CorporateEntity getCorporateEntity() {

        return this.corporateEntity;
    }

    /**
     * Asks the router to navigate back, then returns false in every case, whatever the navigation
     * did.
     */
    public boolean onAllowBackPressed() {
        router.navigateBack();
        return false;
    }
}
