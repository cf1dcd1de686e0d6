package app.melsatra;

import dagger.internal.Factory;

import javax.inject.Provider;

import remote.ReviewApi;

/**
 * Factory for creating ReviewRepository
 */
public final class ReviewRepositoryFactory implements Factory<ReviewRepository> {
    /**
     * Resolved in get, giving a new repository each time.
     */
    private final Provider<ReviewApi> apiProvider;

    public ReviewRepositoryFactory(Provider<ReviewApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReviewRepositoryFactory create(Provider<ReviewApi> apiProvider) {
        return new ReviewRepositoryFactory(apiProvider);
    }

    @Override
    public ReviewRepository get() {
        return new ReviewRepository(apiProvider.get());
    }
}
