package payments;

import account.PaymentsRepository;

import app.analytics.SessionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that builds a new TemplateSaver from the repository and session client providers on
 * every get().
 */
public final class ServiceFactory implements Factory<TemplateSaver> {
    private final Provider<PaymentsRepository> apiProvider;
    private final Provider<SessionClient> storageProvider;

    public ServiceFactory(Provider<PaymentsRepository> apiProvider, Provider<SessionClient> storageProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TemplateSaver get() {
        return new TemplateSaver(apiProvider.get(), storageProvider.get());
    }

    public static ServiceFactory create(Provider<PaymentsRepository> apiProvider,
                                        Provider<SessionClient> storageProvider) {
        return new ServiceFactory(apiProvider, storageProvider);
    }
}
