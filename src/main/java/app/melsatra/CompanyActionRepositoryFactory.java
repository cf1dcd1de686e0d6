package app.melsatra;

import app.context.AppContextProvider;

import domain.ReviewStorage;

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
    private final Provider<ReviewStorage> prefsProvider;

    public CompanyActionRepositoryFactory(Provider<AppContextProvider> apiProvider,
                                          Provider<ReviewStorage> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CompanyActionRepositoryFactory create(Provider<AppContextProvider> apiProvider,
                                                         Provider<ReviewStorage> prefsProvider) {
        return new CompanyActionRepositoryFactory(apiProvider, prefsProvider);
    }

    @Override
    public CompanyActionRepository get() {
        // A new repository per call, so the in-memory action cache is not shared.
        return new CompanyActionRepository(apiProvider.get(), prefsProvider.get());
    }
}
