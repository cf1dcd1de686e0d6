/*
 * Creates a ReviewRepository from a provider of CompanyActionsDataSource, resolved only inside
 * get; create is a static shorthand for the constructor.
 */
package app.melsatra;

import dagger.internal.Factory;

import javax.inject.Provider;

import domain.CompanyActionsDataSource;

/**
 * Factory for creating ReviewRepository
 */
public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {
    private final Provider<CompanyActionsDataSource> apiProvider;

    public ReviewRepositoryFactory(Provider<CompanyActionsDataSource> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReviewRepositoryFactory create(Provider<CompanyActionsDataSource> apiProvider) {
        return new ReviewRepositoryFactory(apiProvider);
    }

    @Override
    public ReviewRepository get() {
        // A new repository is made on each call; it holds no state besides its data source.
        return new ReviewRepository(apiProvider.get());
    }
}
