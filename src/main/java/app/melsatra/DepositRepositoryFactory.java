package app.melsatra;

import qa.d_2;

import ua.renlalix.cb.data.network.mappers.DepositTypeMapper;

import vc.a_2;

import remote.AccountsApi;
import remote.DepositsApi;

/**
 * Factory for creating DepositRepository
 */
public final class DepositRepositoryFactory implements d_2<DepositRepository> {
    /**
     * Provider values are read in get, one repository per call.
     */
    private final a_2<DepositsApi> apiProvider;
    private final a_2<AccountsApi> accountApiProvider;
    private final a_2<DepositTypeMapper> mapperProvider;

    public DepositRepositoryFactory(a_2<DepositsApi> apiProvider,
                                    a_2<AccountsApi> accountApiProvider,
                                    a_2<DepositTypeMapper> mapperProvider) {
        this.apiProvider = apiProvider;
        this.accountApiProvider = accountApiProvider;
        this.mapperProvider = mapperProvider;
    }

    public static DepositRepositoryFactory create(a_2<DepositsApi> apiProvider,
                                                   a_2<AccountsApi> accountApiProvider,
                                                   a_2<DepositTypeMapper> mapperProvider) {
        return new DepositRepositoryFactory(apiProvider, accountApiProvider, mapperProvider);
    }

    @Override
    public DepositRepository get() {
        // Each repository has its own deposit, list and rate caches.
        return new DepositRepository(apiProvider.get(), accountApiProvider.get(), mapperProvider.get());
    }
}
