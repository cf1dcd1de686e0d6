/*
 * Creates a CorporateCardRepository from providers for the API and the session data, resolving
 * them only inside get; create is a static shorthand for the constructor.
 */
package app.melsatra;

import app.config.SessionData;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.RaltaTiaRepository;

/**
 * Factory for creating CorporateCardRepository
 */
public final class CorporateCardRepositoryFactory implements Factory<CorporateCardRepository> {
    private final Provider<RaltaTiaRepository> apiProvider;
    /**
     * Supplies the SessionData passed as the repository's second argument.
     */
    private final Provider<SessionData> timeProvider;

    public CorporateCardRepositoryFactory(Provider<RaltaTiaRepository> apiProvider,
                                          Provider<SessionData> timeProvider) {
        this.apiProvider = apiProvider;
        this.timeProvider = timeProvider;
    }

    public static CorporateCardRepositoryFactory create(Provider<RaltaTiaRepository> apiProvider,
                                                         Provider<SessionData> timeProvider) {
        return new CorporateCardRepositoryFactory(apiProvider, timeProvider);
    }

    @Override
    public CorporateCardRepository get() {
        // A new repository, with empty caches, is made on every call.
        return new CorporateCardRepository(apiProvider.get(), timeProvider.get());
    }
}
