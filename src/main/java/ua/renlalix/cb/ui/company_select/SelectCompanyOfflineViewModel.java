/*
 * Variant of SelectCompanyViewModel for offline use: it resets the presenter and loads on every
 * init, turns search off and uses its own empty-list text.
 */
package ua.renlalix.cb.ui.company_select;

import app.resources.ResourceProvider;

import payments.CompanyListPresenter;

import ua.renlalix.cb.R;

public class SelectCompanyOfflineViewModel extends SelectCompanyViewModel {


    public SelectCompanyOfflineViewModel(CompanyListPresenter companiesStorage,
                                         ResourceProvider resProvider,
                                         SelectCompanyArgs data) {
        super(companiesStorage, resProvider, data);
    }

    @Override
    public String getCompaniesEmptyText() {
        // Replaces the base text choice, so isSimpleList has no effect on the empty message here.
        return resProvider.getString(R.string.no_available_companies_log_in_an_online_mode);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Unlike the change variant, the reset and load run even when companies are already held.
        companiesStorage.reset();
        loadMoreCompanies();
    }

    @Override
    public boolean isSearchEnabled() {
        // Fixed false, replacing the base value of true.
        return false;
    }

}
