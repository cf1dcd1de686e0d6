package app.theme;

import app.context.AppContextProvider;
import qa.d_2;
import vc.a_2;

public final class ThemeStoreProvider implements d_2<ThemeStore> {

    /**
     * Each get builds a new ThemeStore. Theme state is therefore shared across instances only
     * through preferences, and not through the cached selection.
     */
    public static ThemeStoreProvider create(a_2<AppContextProvider> context) {
        return new ThemeStoreProvider(context);
    }

    private final a_2<AppContextProvider> contextProvider;

    public ThemeStoreProvider(a_2<AppContextProvider> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ThemeStore get() {
        return new ThemeStore(contextProvider.get());
    }
}
