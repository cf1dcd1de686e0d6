/*
 * Dagger factory that builds a ThemeStore from the injected context provider.
 */
package app.theme;

import app.context.AppContextProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeStoreProvider implements Factory<ThemeStore> {

    public static ThemeStoreProvider create(Provider<AppContextProvider> context) {
        return new ThemeStoreProvider(context);
    }

    private final Provider<AppContextProvider> contextProvider;

    public ThemeStoreProvider(Provider<AppContextProvider> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ThemeStore get() {
        // Each call makes a new store with its own cached selection, though all of them read and
        // write the same default preferences.
        return new ThemeStore(contextProvider.get());
    }
}
