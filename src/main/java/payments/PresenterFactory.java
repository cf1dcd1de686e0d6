/*
 * Dagger factory that builds a new TemplateManager on every get call from six injected providers.
 * It holds providers instead of instances, so each build reads the current value from every
 * provider. The static create method only wraps the constructor for generated wiring code.
 */
package payments;

import app.account.PaymentTemplatesRepository;

import app.analytics.SessionClient;

import app.config.CompanySession;
import app.config.SessionData;

import app.mapper.TemplateMapper;

import data.repository.OfflineStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance cache, so each get call returns a distinct TemplateManager.
 */
public final class PresenterFactory implements Factory<TemplateManager> {
    private final Provider<PaymentTemplatesRepository> apiProvider;
    private final Provider<SessionData> settingsProvider;
    private final Provider<OfflineStorage> offlineStorageProvider;
    private final Provider<TemplateMapper> signatureProvider;
    private final Provider<CompanySession> companyProvider;
    private final Provider<SessionClient> storageProvider;

    public PresenterFactory(Provider<PaymentTemplatesRepository> apiProvider,
                            Provider<SessionData> settingsProvider,
                            Provider<OfflineStorage> offlineStorageProvider,
                            Provider<TemplateMapper> signatureProvider,
                            Provider<CompanySession> companyProvider,
                            Provider<SessionClient> storageProvider) {

        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.offlineStorageProvider = offlineStorageProvider;
        this.signatureProvider = signatureProvider;
        this.companyProvider = companyProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TemplateManager get() {
        // Arguments are passed in constructor order: the templates repository, session data,
        // offline storage, template mapper, company session and session client. Changing the order
        // would hand TemplateManager mismatched dependencies.
        return new TemplateManager(apiProvider.get(), settingsProvider.get(),
                offlineStorageProvider.get(), signatureProvider.get(), companyProvider.get(),
                storageProvider.get());
    }

    public static PresenterFactory create(Provider<PaymentTemplatesRepository> apiProvider,
                                          Provider<SessionData> settingsProvider,
                                          Provider<OfflineStorage> offlineStorageProvider,
                                          Provider<TemplateMapper> signatureProvider,
                                          Provider<CompanySession> companyProvider,
                                          Provider<SessionClient> storageProvider) {
        // Builds the factory only; no provider is queried until get is called.
        return new PresenterFactory(apiProvider, settingsProvider, offlineStorageProvider,
                signatureProvider, companyProvider, storageProvider);
    }
}
