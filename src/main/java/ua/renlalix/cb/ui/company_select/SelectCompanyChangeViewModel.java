/*
 * Variant of SelectCompanyViewModel that starts a fresh load on init only when the presenter holds
 * no selected companies, so a list that is already loaded is kept.
 */
package ua.renlalix.cb.ui.company_select;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

public class SelectCompanyChangeViewModel extends SelectCompanyViewModel {

    public SelectCompanyChangeViewModel(CompanyListPresenter companiesStorage,
                                        ResourceProvider resProvider,
                                        SelectCompanyArgs data) {
        super(companiesStorage, resProvider, data);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // reset runs before loadMoreCompanies, which requests whatever page the presenter then
        // reports.
        if (companiesStorage.getSelectedCompanies().isEmpty()) {
            companiesStorage.reset();
            loadMoreCompanies();
        }
    }
}
