/*
 * Builds a CompanyActionRepository from an injected context provider and review data source,
 * resolving both providers only when get is called; create is a static shorthand for the
 * constructor.
 */
package app.melsatra;

import app.context.AppContextProvider;

import data.repository.ReviewDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating CompanyActionRepository
 */
public final class CompanyActionRepositoryFactory implements Factory<CompanyActionRepository> {
    private final Provider<AppContextProvider> contextProviderProvider;
    private final Provider<ReviewDataSource> apiProvider;

    public CompanyActionRepositoryFactory(Provider<AppContextProvider> contextProviderProvider,
                                          Provider<ReviewDataSource> apiProvider) {
        this.contextProviderProvider = contextProviderProvider;
        this.apiProvider = apiProvider;
    }

    public static CompanyActionRepositoryFactory create(Provider<AppContextProvider> contextProviderProvider,
                                                         Provider<ReviewDataSource> apiProvider) {
        return new CompanyActionRepositoryFactory(contextProviderProvider, apiProvider);
    }

    @Override
    public CompanyActionRepository get() {
        // Each call constructs a new repository, so every instance has its own in-memory action
        // cache while all of them use the same preferences file.
        return new CompanyActionRepository(contextProviderProvider.get(), apiProvider.get());
    }
}
