/*
 * Dagger factory that returns a new CreditOrderDetailAdapter on every get call. The theme manager
 * is taken from the provider at that moment. create only wraps the constructor.
 */
package renvinor;

import dagger.internal.Factory;
import theme.ThemeManager;
import javax.inject.Provider;

public final class CreditOrderDetailAdapterFactory implements Factory<CreditOrderDetailAdapter> {
    private final Provider<ThemeManager> themeManagerProvider;

    public CreditOrderDetailAdapterFactory(Provider<ThemeManager> themeManagerProvider) {
        this.themeManagerProvider = themeManagerProvider;
    }

    public static CreditOrderDetailAdapterFactory create(Provider<ThemeManager> themeManagerProvider) {
        return new CreditOrderDetailAdapterFactory(themeManagerProvider);
    }

    @Override
    public CreditOrderDetailAdapter get() {
        return new CreditOrderDetailAdapter(themeManagerProvider.get());
    }
}
