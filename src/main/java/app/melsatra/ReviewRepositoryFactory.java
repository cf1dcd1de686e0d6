package app.melsatra;

import dagger.internal.Factory;

import javax.inject.Provider;

import data.repository.CompanyActionDataSource;

/**
 * Factory for creating ReviewRepository
 */
public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {
    /**
     * Resolved in get, giving a new repository each time.
     */
    private final Provider<CompanyActionDataSource> apiProvider;

    public ReviewRepositoryFactory(Provider<CompanyActionDataSource> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReviewRepositoryFactory create(Provider<CompanyActionDataSource> apiProvider) {
        return new ReviewRepositoryFactory(apiProvider);
    }

    @Override
    public ReviewRepository get() {
        return new ReviewRepository(apiProvider.get());
    }
}
