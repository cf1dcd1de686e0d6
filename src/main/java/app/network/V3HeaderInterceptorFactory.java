/*
 * Injection factory that builds a new V3HeaderInterceptor on each get() call from the resolved
 * SessionData and CompanySession. The interceptor's constructor looks up v3_base_url with
 * requireNonNull, so get() throws if that key is missing from NetworkConfig.
 */
package app.network;

import app.config.CompanySession;
import app.config.SessionData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class V3HeaderInterceptorFactory implements Factory<V3HeaderInterceptor> {
    private final Provider<SessionData> preferences;

    private final Provider<CompanySession> session;

    public V3HeaderInterceptorFactory(Provider<SessionData> preferences,
                                      Provider<CompanySession> session) {

        this.preferences = preferences;
        this.session = session;
    }

    public static V3HeaderInterceptorFactory create(
            Provider<SessionData> preferences,
            Provider<CompanySession> session) {
        return new V3HeaderInterceptorFactory(preferences, session);
    }

    @Override
    public V3HeaderInterceptor get() {
        return new V3HeaderInterceptor(
                preferences.get(),
                session.get());
    }
}
