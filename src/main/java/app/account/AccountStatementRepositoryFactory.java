/*
 * Dagger factory that builds a new PaymentTemplatesRepository on every get call, taking one value
 * from each of its five providers. The constructor and create only store the providers; nothing is
 * resolved until get runs.
 */
package app.account;

import app.config.SessionData;
import app.analytics.SessionClient;

import app.errors.TemplateErrorMapper;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import javax.inject.Provider;

import auth.TokenStore;

public final class AccountStatementRepositoryFactory implements Factory<PaymentTemplatesRepository> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<TemplateErrorMapper> storageProvider;
    private final Provider<SessionClient> preferencesProvider;
    private final Provider<TokenStore> sessionProvider;
    private final Provider<SessionData> cacheProvider;

    public AccountStatementRepositoryFactory(Provider<Retrofit> retrofitProvider, Provider<TemplateErrorMapper> storageProvider, Provider<SessionClient> preferencesProvider, Provider<TokenStore> sessionProvider, Provider<SessionData> cacheProvider) {
        this.retrofitProvider = retrofitProvider;
        this.storageProvider = storageProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public PaymentTemplatesRepository get() {
        // Providers are asked at call time, so whether two get calls share dependencies depends on
        // how each provider is scoped. Arguments follow the order Retrofit, TemplateErrorMapper,
        // SessionClient, TokenStore, SessionData.
        return new PaymentTemplatesRepository(retrofitProvider.get(), storageProvider.get(), preferencesProvider.get(), sessionProvider.get(), cacheProvider.get());
    }

    public static AccountStatementRepositoryFactory create(Provider<Retrofit> retrofitProvider, Provider<TemplateErrorMapper> storageProvider, Provider<SessionClient> preferencesProvider, Provider<TokenStore> sessionProvider, Provider<SessionData> cacheProvider) {
        return new AccountStatementRepositoryFactory(retrofitProvider, storageProvider, preferencesProvider, sessionProvider, cacheProvider);
    }
}
