package payments;

import app.account.PaymentTemplatesRepository;

import app.analytics.SessionClient;

import app.config.CompanySession;
import app.config.SessionData;

import app.mapper.TemplateMapper;

import offline.OfflineStorage;

import qa.d_2;

import vc.a_2;

/**
 * Factory that builds a new TemplateManager on every get(), using the six providers in constructor
 * order.
 */
public final class PresenterFactory implements d_2<TemplateManager> {
    private final a_2<PaymentTemplatesRepository> apiProvider;
    private final a_2<SessionData> settingsProvider;
    private final a_2<OfflineStorage> restClientProvider;
    private final a_2<TemplateMapper> signatureProvider;
    private final a_2<CompanySession> companyProvider;
    private final a_2<SessionClient> storageProvider;

    public PresenterFactory(a_2<PaymentTemplatesRepository> apiProvider,
                            a_2<SessionData> settingsProvider,
                            a_2<OfflineStorage> restClientProvider,
                            a_2<TemplateMapper> signatureProvider,
                            a_2<CompanySession> companyProvider,
                            a_2<SessionClient> storageProvider) {

        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.restClientProvider = restClientProvider;
        this.signatureProvider = signatureProvider;
        this.companyProvider = companyProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TemplateManager get() {
        // Each dependency is read from its provider at creation time, not cached by this factory.
        return new TemplateManager(apiProvider.get(), settingsProvider.get(),
                restClientProvider.get(), signatureProvider.get(), companyProvider.get(),
                storageProvider.get());
    }

    public static PresenterFactory create(a_2<PaymentTemplatesRepository> apiProvider,
                                          a_2<SessionData> settingsProvider,
                                          a_2<OfflineStorage> restClientProvider,
                                          a_2<TemplateMapper> signatureProvider,
                                          a_2<CompanySession> companyProvider,
                                          a_2<SessionClient> storageProvider) {
        return new PresenterFactory(apiProvider, settingsProvider, restClientProvider,
                signatureProvider, companyProvider, storageProvider);
    }
}
