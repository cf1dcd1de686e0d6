package ua.renlalix.cb.utils.common;

import account.SessionApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new factory that holds the provider, so a SessionApi is resolved only when a
 * worker is created.
 */
public final class SessionWorkerFactoryProvider implements Factory<SessionWorker.SessionWorkerFactory> {

    private final Provider<SessionApi> sessionApiProvider;

    public SessionWorkerFactoryProvider(Provider<SessionApi> sessionApiProvider) {

        this.sessionApiProvider = sessionApiProvider;
    }

    @Override
    public SessionWorker.SessionWorkerFactory get() {

        return new SessionWorker.SessionWorkerFactory(sessionApiProvider);
    }

    public static SessionWorkerFactoryProvider create(Provider<SessionApi> sessionApiProvider) {
        return new SessionWorkerFactoryProvider(sessionApiProvider);
    }
}
