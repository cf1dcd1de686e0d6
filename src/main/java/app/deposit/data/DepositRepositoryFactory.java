package app.deposit.data;

import app.config.SessionData;

import rest.errors.AuthErrorHandler;

import qa.d_2;

import app.analytics.SessionClient;

import ua.renlalix.cb.data.network.mappers.DateStringMapper;
import ua.renlalix.cb.data.network.mappers.DepositMapper;
import ua.renlalix.cb.data.network.mappers.DepositInfoMapper;
import ua.renlalix.cb.data.network.mappers.DepositRatesMapMapper;
import ua.renlalix.cb.data.network.mappers.DepositOrderMapper;
import ua.renlalix.cb.data.network.mappers.DepositStatementMapper;

import vc.a_2;

import domain.RequestExecutor;

/**
 * Builds a new DepositRepositoryImpl on every get, pulling each dependency from its provider at
 * that moment.
 */
public final class DepositRepositoryFactory implements d_2<DepositRepositoryImpl> {
    private final a_2<RequestExecutor> executorProvider;

    private final a_2<DepositApi> legacyApiProvider;

    private final a_2<DepositApiV3> apiProvider;

    /**
     * Despite the name, this provider supplies the auth error handler passed to the repository.
     */
    private final a_2<AuthErrorHandler> schedulerProvider;

    private final a_2<DepositMapper> depositMapperProvider;

    private final a_2<DepositStatementMapper> depositStatementMapperProvider;

    private final a_2<DepositOrderMapper> depositOrderMapperProvider;

    private final a_2<DepositRatesMapMapper> depositRatesMapMapperProvider;

    private final a_2<DateStringMapper> dateStringMapperProvider;

    private final a_2<DepositInfoMapper> depositInfoMapperProvider;

    private final a_2<SessionData> SessionDataProvider;

    private final a_2<SessionClient> SessionClientProvider;

    public DepositRepositoryFactory(a_2<RequestExecutor> executorProvider,
                                    a_2<DepositApi> legacyApiProvider,
                                    a_2<DepositApiV3> apiProvider,
                                    a_2<AuthErrorHandler> schedulerProvider,
                                    a_2<DepositMapper> depositMapperProvider,
                                    a_2<DepositStatementMapper> depositStatementMapperProvider,
                                    a_2<DepositOrderMapper> depositOrderMapperProvider,
                                    a_2<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                    a_2<DateStringMapper> dateStringMapperProvider,
                                    a_2<DepositInfoMapper> depositInfoMapperProvider,
                                    a_2<SessionData> SessionDataProvider,
                                    a_2<SessionClient> SessionClientProvider) {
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
    public static DepositRepositoryFactory create(a_2<RequestExecutor> executorProvider,
                                                 a_2<DepositApi> legacyApiProvider,
                                                 a_2<DepositApiV3> apiProvider,
                                                 a_2<AuthErrorHandler> schedulerProvider,
                                                 a_2<DepositMapper> depositMapperProvider,
                                                 a_2<DepositStatementMapper> depositStatementMapperProvider,
                                                 a_2<DepositOrderMapper> depositOrderMapperProvider,
                                                 a_2<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                                 a_2<DateStringMapper> dateStringMapperProvider,
                                                 a_2<DepositInfoMapper> depositInfoMapperProvider,
                                                 a_2<SessionData> SessionDataProvider,
                                                 a_2<SessionClient> SessionClientProvider) {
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
