/*
 * Builds the payments screen's collaborators from the bank API client, the selected company and
 * the two session objects. Each method constructs a new object on every call. The two provider
 * factories in this package call the first two methods and reject a null result.
 */
package ua.renlalix.cb.ui.payments;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.payments.storage.PaymentsApi;

import payments.PaymentsInteractor;
import payments.PaymentsPageLoader;


import ua.renlalix.cb.utils.rest.models.Company;

public class PaymentsModule {

    PaymentsPageLoader provideInteractor(Privat24Api apiService, Company company, SessionData userSession, CompanySession config) {
        return new PaymentsPageLoader(apiService, company, userSession, config);
    }

    /**
     * Declared to return PaymentsApi but constructs a PaymentsInteractor, so callers of this
     * binding see only the PaymentsApi contract.
     */
    PaymentsApi providePaymentsStorage(
            Privat24Api bankingService,
            Company company, SessionData userSession, CompanySession config) {
        return new PaymentsInteractor(bankingService, company, userSession, config);
    }

    PaymentsViewModelData providePaymentsViewModelData(Company company) {
        return new PaymentsViewModelData(company);
    }
}
