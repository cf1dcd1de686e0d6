package payments;

import account.PaymentsRepository;

import app.analytics.SessionClient;

import qa.d_2;

import vc.a_2;

/**
 * Factory that builds a new TemplateSaver from the repository and session client providers on
 * every get().
 */
public final class ServiceFactory implements d_2<TemplateSaver> {
    private final a_2<PaymentsRepository> apiProvider;
    private final a_2<SessionClient> storageProvider;

    public ServiceFactory(a_2<PaymentsRepository> apiProvider, a_2<SessionClient> storageProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public TemplateSaver get() {
        return new TemplateSaver(apiProvider.get(), storageProvider.get());
    }

    public static ServiceFactory create(a_2<PaymentsRepository> apiProvider,
                                        a_2<SessionClient> storageProvider) {
        return new ServiceFactory(apiProvider, storageProvider);
    }
}
