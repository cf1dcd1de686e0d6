package app.melsatra;

import app.config.SessionData;

import qa.d_2;

import vc.a_2;

import remote.CorpCardsRepository;

/**
 * Factory for creating CorporateCardRepository
 */
public final class CorporateCardRepositoryFactory implements d_2<CorporateCardRepository> {
    /**
     * Providers are read in get, one repository per call.
     */
    private final a_2<CorpCardsRepository> apiProvider;
    private final a_2<SessionData> timeProvider;

    public CorporateCardRepositoryFactory(a_2<CorpCardsRepository> apiProvider,
                                          a_2<SessionData> timeProvider) {
        this.apiProvider = apiProvider;
        this.timeProvider = timeProvider;
    }

    public static CorporateCardRepositoryFactory create(a_2<CorpCardsRepository> apiProvider,
                                                         a_2<SessionData> timeProvider) {
        return new CorporateCardRepositoryFactory(apiProvider, timeProvider);
    }

    @Override
    public CorporateCardRepository get() {
        // Each instance has its own region and city caches.
        return new CorporateCardRepository(apiProvider.get(), timeProvider.get());
    }
}
