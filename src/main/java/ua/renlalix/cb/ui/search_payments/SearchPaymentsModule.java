/*
 * Supplies the search screen's period, read from the fragment's arguments, and its payments
 * interactor, built from the API, the company and the session objects.
 */
package ua.renlalix.cb.ui.search_payments;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.payments.storage.PaymentsApi;

import payments.PaymentsInteractor;

import ua.renlalix.cb.core.entity.PeriodEntity;
import ua.renlalix.cb.utils.rest.models.Company;

public class SearchPaymentsModule {

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; a missing
     * period yields null here, which the period factory rejects.
     */
    PeriodEntity providePeriodEntity(SearchPaymentsFragment fragment) {
        return (PeriodEntity) fragment.requireArguments().getSerializable(SearchPaymentsFragment.KEY_PERIOD_ENTITY);
    }

    /**
     * Builds a new PaymentsInteractor on every call and exposes it only through the PaymentsApi
     * interface.
     */
    PaymentsApi provideInteractor(Privat24Api privat24Service,
                                 Company company,
                                 SessionData sessionData,
                                 CompanySession sessionCompany) {
        return new PaymentsInteractor(privat24Service, company, sessionData, sessionCompany);
    }



}
