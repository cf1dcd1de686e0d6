package app.melsatra;

import qa.d_2;

import vc.a_2;

import remote.ReviewApi;

/**
 * Factory for creating ReviewRepository
 */
public final class ReviewRepositoryFactory implements d_2<ReviewRepository> {
    /**
     * Resolved in get, giving a new repository each time.
     */
    private final a_2<ReviewApi> apiProvider;

    public ReviewRepositoryFactory(a_2<ReviewApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReviewRepositoryFactory create(a_2<ReviewApi> apiProvider) {
        return new ReviewRepositoryFactory(apiProvider);
    }

    @Override
    public ReviewRepository get() {
        return new ReviewRepository(apiProvider.get());
    }
}
