package app.deposit.data;

import app.config.SessionData;

import rest.errors.AuthErrorHandler;

import dagger.internal.Factory;

import app.analytics.SessionClient;

import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.data.network.mappers.DepositMapper;
import ua.renlalix.cb.data.network.mappers.DepositInfoMapper;
import ua.renlalix.cb.data.network.mappers.DepositRatesMapMapper;
import ua.renlalix.cb.data.network.mappers.DepositOrderMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatementMapper;

import javax.inject.Provider;

import domain.RequestExecutor;

/**
 * Builds a new DepositRepositoryImpl on every get, pulling each dependency from its provider at
 * that moment.
 */
public final class DepositRepositoryFactory implements Factory<DepositRepositoryImpl> {
    private final Provider<RequestExecutor> executorProvider;

    private final Provider<DepositApi> legacyApiProvider;

    private final Provider<DepositApiV3> apiProvider;

    /**
     * Despite the name, this provider supplies the auth error handler passed to the repository.
     */
    private final Provider<AuthErrorHandler> schedulerProvider;

    private final Provider<DepositMapper> depositMapperProvider;

    private final Provider<DepositStatementMapper> depositStatementMapperProvider;

    private final Provider<DepositOrderMapper> depositOrderMapperProvider;

    private final Provider<DepositRatesMapMapper> depositRatesMapMapperProvider;

    private final Provider<DateStringMapper> dateStringMapperProvider;

    private final Provider<DepositInfoMapper> depositInfoMapperProvider;

    private final Provider<SessionData> SessionDataProvider;

    private final Provider<SessionClient> SessionClientProvider;

    public DepositRepositoryFactory(Provider<RequestExecutor> executorProvider,
                                    Provider<DepositApi> legacyApiProvider,
                                    Provider<DepositApiV3> apiProvider,
                                    Provider<AuthErrorHandler> schedulerProvider,
                                    Provider<DepositMapper> depositMapperProvider,
                                    Provider<DepositStatementMapper> depositStatementMapperProvider,
                                    Provider<DepositOrderMapper> depositOrderMapperProvider,
                                    Provider<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                    Provider<DateStringMapper> dateStringMapperProvider,
                                    Provider<DepositInfoMapper> depositInfoMapperProvider,
                                    Provider<SessionData> SessionDataProvider,
                                    Provider<SessionClient> SessionClientProvider) {
        this.executorProvider = executorProvider;
        this.legacyApiProvider = legacyApiProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.depositMapperProvider = depositMapperProvider;
        this.depositStatementMapperProvider = depositStatementMapperProvider;
        this.depositOrderMapperProvider = depositOrderMapperProvider;
        this.depositRatesMapMapperProvider = depositRatesMapMapperProvider;
        this.dateStringMapperProvider = dateStringMapperProvider;
        this.depositInfoMapperProvider = depositInfoMapperProvider;
        this.SessionDataProvider = SessionDataProvider;
        this.SessionClientProvider = SessionClientProvider;
    }

    /**
     * Static entry point that only forwards all providers to the constructor, in the same order.
     */
    public static DepositRepositoryFactory create(Provider<RequestExecutor> executorProvider,
                                                 Provider<DepositApi> legacyApiProvider,
                                                 Provider<DepositApiV3> apiProvider,
                                                 Provider<AuthErrorHandler> schedulerProvider,
                                                 Provider<DepositMapper> depositMapperProvider,
                                                 Provider<DepositStatementMapper> depositStatementMapperProvider,
                                                 Provider<DepositOrderMapper> depositOrderMapperProvider,
                                                 Provider<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                                 Provider<DateStringMapper> dateStringMapperProvider,
                                                 Provider<DepositInfoMapper> depositInfoMapperProvider,
                                                 Provider<SessionData> SessionDataProvider,
                                                 Provider<SessionClient> SessionClientProvider) {
        return new DepositRepositoryFactory(executorProvider,
                legacyApiProvider,
                apiProvider,
                schedulerProvider,
                depositMapperProvider,
                depositStatementMapperProvider,
                depositOrderMapperProvider,
                depositRatesMapMapperProvider,
                dateStringMapperProvider,
                depositInfoMapperProvider,
                SessionDataProvider,
                SessionClientProvider
        );
    }

    @Override
    public DepositRepositoryImpl get() {
        return new DepositRepositoryImpl(
                executorProvider.get(),
                legacyApiProvider.get(),
                apiProvider.get(),
                schedulerProvider.get(),
                depositMapperProvider.get(),
                depositStatementMapperProvider.get(),
                depositOrderMapperProvider.get(),
                depositRatesMapMapperProvider.get(),
                dateStringMapperProvider.get(),
                depositInfoMapperProvider.get(),
                SessionDataProvider.get(),
                SessionClientProvider.get()
        );
    }
}
