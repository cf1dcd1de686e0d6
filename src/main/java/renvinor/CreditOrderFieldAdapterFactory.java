/*
 * Dagger factory that builds a CreditOrderFieldAdapter from a theme manager and a field validator.
 * Each get call asks both providers for a value and returns a new adapter. create is a static
 * shortcut for the constructor.
 */
package renvinor;

import app.creditorder.CreditOrderFieldValidator;
import dagger.internal.Factory;
import theme.ThemeManager;
import javax.inject.Provider;

public final class CreditOrderFieldAdapterFactory implements Factory<CreditOrderFieldAdapter> {
    private final Provider<ThemeManager> themeManagerProvider;

    private final Provider<CreditOrderFieldValidator> presenterProvider;

    public CreditOrderFieldAdapterFactory(Provider<ThemeManager> themeManagerProvider, Provider<CreditOrderFieldValidator> presenterProvider) {
        this.themeManagerProvider = themeManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static CreditOrderFieldAdapterFactory create(Provider<ThemeManager> themeManagerProvider, Provider<CreditOrderFieldValidator> presenterProvider) {
        return new CreditOrderFieldAdapterFactory(themeManagerProvider, presenterProvider);
    }

    @Override
    public CreditOrderFieldAdapter get() {
        // The providers are asked at get time, not at construction, so each adapter receives
        // whatever they supply at that moment.
        return new CreditOrderFieldAdapter(themeManagerProvider.get(), presenterProvider.get());
    }
}
