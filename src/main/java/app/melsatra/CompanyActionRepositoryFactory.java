package app.melsatra;

import app.context.AppContextProvider;

import data.repository.ReviewDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating CompanyActionRepository
 */
public final class CompanyActionRepositoryFactory implements Factory<CompanyActionRepository> {
    /**
     * Despite the names, this supplies the context provider and this the review storage.
     */
    private final Provider<AppContextProvider> apiProvider;
    private final Provider<ReviewDataSource> prefsProvider;

    public CompanyActionRepositoryFactory(Provider<AppContextProvider> apiProvider,
                                          Provider<ReviewDataSource> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CompanyActionRepositoryFactory create(Provider<AppContextProvider> apiProvider,
                                                         Provider<ReviewDataSource> prefsProvider) {
        return new CompanyActionRepositoryFactory(apiProvider, prefsProvider);
    }

    @Override
    public CompanyActionRepository get() {
        // A new repository per call, so the in-memory action cache is not shared.
        return new CompanyActionRepository(apiProvider.get(), prefsProvider.get());
    }
}
