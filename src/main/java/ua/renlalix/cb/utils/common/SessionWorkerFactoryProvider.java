package ua.renlalix.cb.utils.common;

import account.SessionApi;

import qa.d_2;

import vc.a_2;

/**
 * Each get() builds a new factory that holds the provider, so a SessionApi is resolved only when a
 * worker is created.
 */
public final class SessionWorkerFactoryProvider implements d_2<SessionWorker.SessionWorkerFactory> {

    private final a_2<SessionApi> sessionApiProvider;

    public SessionWorkerFactoryProvider(a_2<SessionApi> sessionApiProvider) {

        this.sessionApiProvider = sessionApiProvider;
    }

    @Override
    public SessionWorker.SessionWorkerFactory get() {

        return new SessionWorker.SessionWorkerFactory(sessionApiProvider);
    }

    public static SessionWorkerFactoryProvider create(a_2<SessionApi> sessionApiProvider) {
        return new SessionWorkerFactoryProvider(sessionApiProvider);
    }
}
