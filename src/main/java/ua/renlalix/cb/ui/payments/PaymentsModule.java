package ua.renlalix.cb.ui.payments;

import account.OnlineBankingApi;
import app.config.CompanySession;
import app.config.SessionData;
import app.payments.storage.PaymentsApi;

import payments.PaymentsInteractor;
import payments.PaymentsPageLoader;

import remote.ApiService;

import ua.renlalix.cb.utils.rest.models.Company;

/**
 * Dagger module for the payments screen. Each method creates a new object on every call, with no
 * caching done here.
 */
public class PaymentsModule {

    PaymentsPageLoader provideInteractor(ApiService apiService, Company company, SessionData userSession, CompanySession config) {
        return new PaymentsPageLoader(apiService, company, userSession, config);
    }

    /**
     * Exposed as the PaymentsApi interface, backed by a PaymentsInteractor.
     */
    PaymentsApi providePaymentsStorage(
            OnlineBankingApi bankingService,
            Company company, SessionData userSession, CompanySession config) {
        return new PaymentsInteractor(bankingService, company, userSession, config);
    }

    PaymentsViewModelData providePaymentsViewModelData(Company company) {
        return new PaymentsViewModelData(company);
    }
}
