/*
 * Supplies ActionsProvider instances to Dagger, creating a new one on each get() from the context
 * and session providers.
 */
package app.actions;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.context.AppContextProvider;
import app.config.SessionData;

public final class ActionsProviderFactory implements Factory<ActionsProvider> {
    private final Provider<AppContextProvider> configProvider;
    private final Provider<SessionData> settingsProvider;

    public ActionsProviderFactory(Provider<AppContextProvider> configProvider, Provider<SessionData> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ActionsProviderFactory create(Provider<AppContextProvider> configProvider, Provider<SessionData> settingsProvider) {
        return new ActionsProviderFactory(configProvider, settingsProvider);
    }

    @Override
    public ActionsProvider get() {
        // Calls both providers at get() time rather than in the constructor, so each instance
        // receives whatever the providers return at that moment.
        return new ActionsProvider(configProvider.get(), settingsProvider.get());
    }

}
