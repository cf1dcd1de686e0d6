/*
 * Dagger factory that builds a JalvoTorRepository from six providers, one per constructor
 * dependency. The providers are only stored at construction and are asked for values inside get(),
 * so each get() call returns a new repository built from whatever the providers hand out at that
 * moment. Nothing is cached in this class, and create offers the same construction as a static
 * call.
 */
package app.jalvotor;

import rest.errors.SessionErrorHandler;

import dagger.internal.Factory;

import ua.renlalix.cb.data.network.mappers.CompanyActionMapper;
import ua.renlalix.cb.data.network.mappers.ReviewMapper;
import ua.renlalix.cb.data.network.mappers.ReviewTypeMapper;

import app.auth.MarketplaceAuthTask;

import javax.inject.Provider;

public final class JalvoTorRepositoryFactory implements Factory<JalvoTorRepository> {
    private final Provider<MarketplaceAuthTask> sessionProvider;

    private final Provider<JalvoTorApi> apiProvider;

    private final Provider<SessionErrorHandler> schedulerProvider;

    private final Provider<CompanyActionMapper> actionMapperProvider;

    private final Provider<ReviewMapper> reviewMapperProvider;

    private final Provider<ReviewTypeMapper> ratingTypeMapperProvider;

    /**
     * Stores the providers only; no dependency is resolved until get().
     */
    public JalvoTorRepositoryFactory(Provider<MarketplaceAuthTask> sessionProvider,
                                           Provider<JalvoTorApi> apiProvider, Provider<SessionErrorHandler> schedulerProvider,
                                           Provider<CompanyActionMapper> actionMapperProvider, Provider<ReviewMapper> reviewMapperProvider,
                                           Provider<ReviewTypeMapper> ratingTypeMapperProvider) {
        this.sessionProvider = sessionProvider;
        this.apiProvider = apiProvider;
        this.schedulerProvider = schedulerProvider;
        this.actionMapperProvider = actionMapperProvider;
        this.reviewMapperProvider = reviewMapperProvider;
        this.ratingTypeMapperProvider = ratingTypeMapperProvider;
    }

    /**
     * Static counterpart of the constructor, taking the providers in the same order.
     */
    public static JalvoTorRepositoryFactory create(Provider<MarketplaceAuthTask> sessionProvider,
                                                         Provider<JalvoTorApi> apiProvider,
                                                         Provider<SessionErrorHandler> schedulerProvider,
                                                         Provider<CompanyActionMapper> actionMapperProvider,
                                                         Provider<ReviewMapper> reviewMapperProvider,
                                                         Provider<ReviewTypeMapper> ratingTypeMapperProvider) {
        return new JalvoTorRepositoryFactory(sessionProvider, apiProvider, schedulerProvider, actionMapperProvider,
            reviewMapperProvider, ratingTypeMapperProvider);
    }

    @Override
    public JalvoTorRepository get() {
        // Calls each provider once per get(), so whether repositories share dependencies depends
        // on how those providers are scoped.
        return new JalvoTorRepository(sessionProvider.get(), apiProvider.get(), schedulerProvider.get(),
            actionMapperProvider.get(), reviewMapperProvider.get(), ratingTypeMapperProvider.get());
    }
}
