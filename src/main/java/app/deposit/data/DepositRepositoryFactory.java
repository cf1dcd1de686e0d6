/*
 * Builds the deposit repository for the dagger dependency graph. The graph hands in one Provider
 * for each of the repository's twelve collaborators: the request executor, the legacy and V3
 * deposit APIs, the auth error handler, six mappers, the session data and the analytics session
 * client. The static create method and the constructor only store these providers. Nothing is
 * resolved until get() is called, and each call to get() resolves every provider once and passes
 * the results positionally into a new DepositRepositoryImpl.
 */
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
 * Implements dagger's Factory, so injection code can ask this object for a fresh
 * DepositRepositoryImpl on every request.
 */
public final class DepositRepositoryFactory implements Factory<DepositRepositoryImpl> {
    /**
     * Each field keeps one collaborator's provider unresolved, so any scoping or caching is left
     * to the provider itself and does not happen in this class.
     */
    private final Provider<RequestExecutor> executorProvider;

    private final Provider<DepositApi> legacyApiProvider;

    private final Provider<DepositApiV3> apiProvider;

    private final Provider<AuthErrorHandler> defaultErrorThrowerProvider;

    private final Provider<DepositMapper> depositMapperProvider;

    private final Provider<DepositStatementMapper> depositStatementMapperProvider;

    private final Provider<DepositOrderMapper> depositOrderMapperProvider;

    private final Provider<DepositRatesMapMapper> depositRatesMapMapperProvider;

    private final Provider<DateStringMapper> dateStringMapperProvider;

    private final Provider<DepositInfoMapper> depositInfoMapperProvider;

    private final Provider<SessionData> sessionDataProvider;

    private final Provider<SessionClient> sessionClientProvider;

    /**
     * Stores the providers without calling them, so building the factory never builds a
     * collaborator. The parameter order mirrors DepositRepositoryImpl's constructor. The twelve
     * types are all distinct, so the compiler rejects a provider passed in the wrong slot.
     */
    public DepositRepositoryFactory(Provider<RequestExecutor> executorProvider,
                                    Provider<DepositApi> legacyApiProvider,
                                    Provider<DepositApiV3> apiProvider,
                                    Provider<AuthErrorHandler> defaultErrorThrowerProvider,
                                    Provider<DepositMapper> depositMapperProvider,
                                    Provider<DepositStatementMapper> depositStatementMapperProvider,
                                    Provider<DepositOrderMapper> depositOrderMapperProvider,
                                    Provider<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                    Provider<DateStringMapper> dateStringMapperProvider,
                                    Provider<DepositInfoMapper> depositInfoMapperProvider,
                                    Provider<SessionData> sessionDataProvider,
                                    Provider<SessionClient> sessionClientProvider) {
        this.executorProvider = executorProvider;
        this.legacyApiProvider = legacyApiProvider;
        this.apiProvider = apiProvider;
        this.defaultErrorThrowerProvider = defaultErrorThrowerProvider;
        this.depositMapperProvider = depositMapperProvider;
        this.depositStatementMapperProvider = depositStatementMapperProvider;
        this.depositOrderMapperProvider = depositOrderMapperProvider;
        this.depositRatesMapMapperProvider = depositRatesMapMapperProvider;
        this.dateStringMapperProvider = dateStringMapperProvider;
        this.depositInfoMapperProvider = depositInfoMapperProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.sessionClientProvider = sessionClientProvider;
    }

    /**
     * Static entry point that takes the same twelve providers in the same order and only forwards
     * them to the constructor.
     */
    public static DepositRepositoryFactory create(Provider<RequestExecutor> executorProvider,
                                                 Provider<DepositApi> legacyApiProvider,
                                                 Provider<DepositApiV3> apiProvider,
                                                 Provider<AuthErrorHandler> defaultErrorThrowerProvider,
                                                 Provider<DepositMapper> depositMapperProvider,
                                                 Provider<DepositStatementMapper> depositStatementMapperProvider,
                                                 Provider<DepositOrderMapper> depositOrderMapperProvider,
                                                 Provider<DepositRatesMapMapper> depositRatesMapMapperProvider,
                                                 Provider<DateStringMapper> dateStringMapperProvider,
                                                 Provider<DepositInfoMapper> depositInfoMapperProvider,
                                                 Provider<SessionData> sessionDataProvider,
                                                 Provider<SessionClient> sessionClientProvider) {
        return new DepositRepositoryFactory(executorProvider,
                legacyApiProvider,
                apiProvider,
                defaultErrorThrowerProvider,
                depositMapperProvider,
                depositStatementMapperProvider,
                depositOrderMapperProvider,
                depositRatesMapMapperProvider,
                dateStringMapperProvider,
                depositInfoMapperProvider,
                sessionDataProvider,
                sessionClientProvider
        );
    }

    /**
     * Each call returns a new repository, and a provider that hands out new instances therefore
     * gives each repository its own collaborators.
     */
    @Override
    public DepositRepositoryImpl get() {
        // Positional arguments must keep the repository constructor's order: the DepositApi
        // provider goes into the parameter stored as legacyApi, and the DepositApiV3 provider goes
        // into the one stored as api.
        return new DepositRepositoryImpl(
                executorProvider.get(),
                legacyApiProvider.get(),
                apiProvider.get(),
                defaultErrorThrowerProvider.get(),
                depositMapperProvider.get(),
                depositStatementMapperProvider.get(),
                depositOrderMapperProvider.get(),
                depositRatesMapMapperProvider.get(),
                dateStringMapperProvider.get(),
                depositInfoMapperProvider.get(),
                sessionDataProvider.get(),
                sessionClientProvider.get()
        );
    }
}
