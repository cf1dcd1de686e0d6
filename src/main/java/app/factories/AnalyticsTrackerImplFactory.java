/*
 * Supplies AnalyticsTrackerImpl objects for injection. The four providers are stored when the
 * factory is created, and each call to get resolves them again and builds a new tracker. Any reuse
 * of a tracker is left to whatever wraps this factory.
 */
package app.factories;

import app.config.CompanySession;
import app.config.SessionData;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates {@link AnalyticsTrackerImpl} instances from providers.
 */
public final class AnalyticsTrackerImplFactory implements Factory<AnalyticsTrackerImpl> {

    private final Provider<AppContextProvider> settingsProvider;
    private final Provider<SessionData> userRepositoryProvider;
    private final Provider<CompanySession> companyRepositoryProvider;
    private final Provider<PathNormalizer> pathNormalizerProvider;

    public AnalyticsTrackerImplFactory(
            Provider<AppContextProvider> settingsProvider,
            Provider<SessionData> userRepositoryProvider,
            Provider<CompanySession> companyRepositoryProvider,
            Provider<PathNormalizer> pathNormalizerProvider) {
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.companyRepositoryProvider = companyRepositoryProvider;
        this.pathNormalizerProvider = pathNormalizerProvider;
    }

    /**
     * Static shortcut for the constructor, which DaggerAnalyticsComponent uses when it wires the
     * tracker.
     */
    public static AnalyticsTrackerImplFactory create(
            Provider<AppContextProvider> settingsProvider,
            Provider<SessionData> userRepositoryProvider,
            Provider<CompanySession> companyRepositoryProvider,
            Provider<PathNormalizer> pathNormalizerProvider) {
        return new AnalyticsTrackerImplFactory(
                settingsProvider,
                userRepositoryProvider,
                companyRepositoryProvider,
                pathNormalizerProvider
        );
    }

    @Override
    public AnalyticsTrackerImpl get() {
        // Each call rereads every provider and returns a fresh instance, so the tracker's
        // constructor work, including building its HTTP client and Retrofit service, repeats per
        // call.
        return new AnalyticsTrackerImpl(
                settingsProvider.get(),
                userRepositoryProvider.get(),
                companyRepositoryProvider.get(),
                pathNormalizerProvider.get()
        );
    }
}
