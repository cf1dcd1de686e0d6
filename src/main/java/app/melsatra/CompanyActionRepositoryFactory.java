package app.melsatra;

import app.context.AppContextProvider;

import domain.ReviewStorage;

import qa.d_2;

import vc.a_2;

/**
 * Factory for creating CompanyActionRepository
 */
public final class CompanyActionRepositoryFactory implements d_2<CompanyActionRepository> {
    /**
     * Despite the names, this supplies the context provider and this the review storage.
     */
    private final a_2<AppContextProvider> apiProvider;
    private final a_2<ReviewStorage> prefsProvider;

    public CompanyActionRepositoryFactory(a_2<AppContextProvider> apiProvider,
                                          a_2<ReviewStorage> prefsProvider) {
        this.apiProvider = apiProvider;
        this.prefsProvider = prefsProvider;
    }

    public static CompanyActionRepositoryFactory create(a_2<AppContextProvider> apiProvider,
                                                         a_2<ReviewStorage> prefsProvider) {
        return new CompanyActionRepositoryFactory(apiProvider, prefsProvider);
    }

    @Override
    public CompanyActionRepository get() {
        // A new repository per call, so the in-memory action cache is not shared.
        return new CompanyActionRepository(apiProvider.get(), prefsProvider.get());
    }
}
