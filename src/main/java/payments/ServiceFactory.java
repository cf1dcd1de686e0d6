/*
 * Dagger factory that builds a new TemplateSaver on every get call from the API and session-client
 * providers.
 */
package payments;

import app.account.Privat24Api;

import app.analytics.SessionClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<TemplateSaver> {
    private final Provider<Privat24Api> apiProvider;
    private final Provider<SessionClient> storageProvider;

    public ServiceFactory(Provider<Privat24Api> apiProvider, Provider<SessionClient> storageProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TemplateSaver get() {
        // Each call reads both providers again and creates a separate instance.
        return new TemplateSaver(apiProvider.get(), storageProvider.get());
    }

    public static ServiceFactory create(Provider<Privat24Api> apiProvider,
                                        Provider<SessionClient> storageProvider) {
        return new ServiceFactory(apiProvider, storageProvider);
    }
}
