package ua.renlalix.cb.utils.common;

import app.account.Privat24Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new factory that holds the provider, so a Privat24Api is resolved only when a
 * worker is created.
 */
public final class SessionWorkerFactoryProvider implements Factory<SessionWorker.SessionWorkerFactory> {

    private final Provider<Privat24Api> sessionApiProvider;

    public SessionWorkerFactoryProvider(Provider<Privat24Api> sessionApiProvider) {

        this.sessionApiProvider = sessionApiProvider;
    }

    @Override
    public SessionWorker.SessionWorkerFactory get() {

        return new SessionWorker.SessionWorkerFactory(sessionApiProvider);
    }

    public static SessionWorkerFactoryProvider create(Provider<Privat24Api> sessionApiProvider) {
        return new SessionWorkerFactoryProvider(sessionApiProvider);
    }
}
