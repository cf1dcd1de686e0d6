/*
 * Dagger factory that builds NewPaymentAccountsViewModel from four injected providers, one per
 * constructor argument. get() resolves every provider at call time, so each call yields a new view
 * model built from whatever the providers supply at that moment. create wraps the providers into a
 * factory, and newInstance skips the providers and takes dependencies that are already resolved.
 */
package ua.renlalix.cb.ui.payment_new;

import app.account2.CardAccountSource;

import app.config.CompanySession;
import app.config.SessionData;

import data.repository.OfflineStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewPaymentAccountsViewModel_Factory implements Factory<NewPaymentAccountsViewModel> {
    private final Provider<CardAccountSource> accountsInteractorProvider;
    private final Provider<OfflineStorage> offlineStorageProvider;
    private final Provider<CompanySession> companyIdStorageProvider;
    private final Provider<SessionData> configProvider;

    public NewPaymentAccountsViewModel_Factory(Provider<CardAccountSource> accountsInteractorProvider, Provider<OfflineStorage> offlineStorageProvider, Provider<CompanySession> companyIdStorageProvider, Provider<SessionData> configProvider) {
        this.accountsInteractorProvider = accountsInteractorProvider;
        this.offlineStorageProvider = offlineStorageProvider;
        this.companyIdStorageProvider = companyIdStorageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public NewPaymentAccountsViewModel get() {
        return new NewPaymentAccountsViewModel(accountsInteractorProvider.get(), offlineStorageProvider.get(), companyIdStorageProvider.get(), configProvider.get());
    }

    public static NewPaymentAccountsViewModel_Factory create(Provider<CardAccountSource> accountsInteractorProvider, Provider<OfflineStorage> offlineStorageProvider, Provider<CompanySession> companyIdStorageProvider, Provider<SessionData> configProvider) {
        return new NewPaymentAccountsViewModel_Factory(accountsInteractorProvider, offlineStorageProvider, companyIdStorageProvider, configProvider);
    }

    /**
     * For callers whose dependencies are already resolved; it builds the view model exactly as
     * get() does but without going through the providers.
     */
    public static NewPaymentAccountsViewModel newInstance(CardAccountSource accountsInteractor, OfflineStorage offlineStorage, CompanySession companyIdStorage, SessionData config) {
        return new NewPaymentAccountsViewModel(accountsInteractor, offlineStorage, companyIdStorage, config);
    }
}
