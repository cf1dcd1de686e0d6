/*
 * Produces the PaymentsApi for the search screen by pulling each dependency from its Provider and
 * passing them to SearchPaymentsModule.provideInteractor. The create method and the constructor
 * only store the providers, and get resolves them at call time, so the dependencies are looked up
 * lazily. The static provideInteractor turns a null result from the module into a
 * NullPointerException with a fixed message.
 */
package ua.renlalix.cb.ui.search_payments;

import app.account.Privat24Api;
import app.config.CompanySession;
import app.config.SessionData;
import app.payments.storage.PaymentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.renlalix.cb.utils.rest.models.Company;

import javax.inject.Provider;

public final class SearchPaymentsModule_ProvideInteractorFactory implements Factory<PaymentsApi> {

    private final SearchPaymentsModule module;

    private final Provider<Privat24Api> apiProvider;

    private final Provider<Company> companyProvider;

    private final Provider<SessionData> sessionDataProvider;

    private final Provider<CompanySession> companySessionProvider;

    /**
     * Keeps the module and the providers; nothing is resolved until get is called.
     */
    public SearchPaymentsModule_ProvideInteractorFactory(
            SearchPaymentsModule module,
            Provider<Privat24Api> apiProvider,
            Provider<Company> companyProvider,
            Provider<SessionData> sessionDataProvider,
            Provider<CompanySession> companySessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.companyProvider = companyProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.companySessionProvider = companySessionProvider;
    }

    /**
     * Resolves the four providers in argument order on every call, so each call asks the module
     * for a new interactor.
     */
    @Override
    public PaymentsApi get() {
        return provideInteractor(
                module, apiProvider.get(), companyProvider.get(), sessionDataProvider.get(), companySessionProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static SearchPaymentsModule_ProvideInteractorFactory create(
            SearchPaymentsModule module,
            Provider<Privat24Api> apiProvider,
            Provider<Company> companyProvider,
            Provider<SessionData> sessionDataProvider,
            Provider<CompanySession> companySessionProvider) {
        return new SearchPaymentsModule_ProvideInteractorFactory(
                module, apiProvider, companyProvider, sessionDataProvider, companySessionProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message if the module
     * method returns null.
     */
    public static PaymentsApi provideInteractor(
            SearchPaymentsModule instance,
            Privat24Api privat24Service,
            Company company,
            SessionData sessionData,
            CompanySession sessionCompany) {
        return Preconditions.checkNotNull(
                instance.provideInteractor(privat24Service, company, sessionData, sessionCompany),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
