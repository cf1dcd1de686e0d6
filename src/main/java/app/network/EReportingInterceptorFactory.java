/*
 * Dagger factory that builds a new EReportingInterceptor on each get() call. It pulls SessionData
 * and AmountLabels from their providers at that moment, not when the factory is created.
 */
package app.network;

import app.config.SessionData;
import app.labels.AmountLabels;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EReportingInterceptorFactory implements Factory<EReportingInterceptor> {
    private final Provider<SessionData> preferencesProvider;
    private final Provider<AmountLabels> themeProvider;

    public EReportingInterceptorFactory(Provider<SessionData> preferencesProvider, Provider<AmountLabels> themeProvider) {
        this.preferencesProvider = preferencesProvider;
        this.themeProvider = themeProvider;
    }

    /**
     * Static entry point that only stores the providers and resolves nothing yet.
     */
    public static EReportingInterceptorFactory create(Provider<SessionData> preferencesProvider, Provider<AmountLabels> themeProvider) {
        return new EReportingInterceptorFactory(preferencesProvider, themeProvider);
    }

    public EReportingInterceptor get() {
        return new EReportingInterceptor(preferencesProvider.get(), themeProvider.get());
    }
}
