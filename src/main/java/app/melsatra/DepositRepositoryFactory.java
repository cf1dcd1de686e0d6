/*
 * Creates a DepositRepository from providers for the deposit API, the accounts API and the deposit
 * type mapper; none is resolved until get runs, and create is a static shorthand for the
 * constructor.
 */
package app.melsatra;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.DepositTypeMapper;

import javax.inject.Provider;

import api.AccountsApi;

/**
 * Factory for creating DepositRepository
 */
public final class DepositRepositoryFactory implements Factory<DepositRepository> {
    /**
     * Provides domain.DepositRepository, the deposit API, not the DepositRepository in this
     * package that the factory builds.
     */
    private final Provider<domain.DepositRepository> apiProvider;
    private final Provider<AccountsApi> accountApiProvider;
    private final Provider<DepositTypeMapper> mapperProvider;

    public DepositRepositoryFactory(Provider<domain.DepositRepository> apiProvider,
                                    Provider<AccountsApi> accountApiProvider,
                                    Provider<DepositTypeMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.accountApiProvider = accountApiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DepositRepositoryFactory create(Provider<domain.DepositRepository> apiProvider,
                                                   Provider<AccountsApi> accountApiProvider,
                                                   Provider<DepositTypeMapper> mapperProvider) {
        return new DepositRepositoryFactory(apiProvider, accountApiProvider, mapperProvider);
    }

    @Override
    public DepositRepository get() {
        // Each call returns a new repository with its own empty deposit, archive and rates caches.
        return new DepositRepository(apiProvider.get(), accountApiProvider.get(), mapperProvider.get());
    }
}
