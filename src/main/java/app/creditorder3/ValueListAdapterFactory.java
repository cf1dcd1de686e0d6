/*
 * Dagger factory that builds a new ValueListAdapter on every get, taking the theme manager from
 * the supplied provider at that moment, so each caller gets its own adapter instance.
 */
package app.creditorder3;

import dagger.internal.Factory;

import theme.ThemeManager;
import javax.inject.Provider;

public final class ValueListAdapterFactory implements Factory<ValueListAdapter> {

    private final Provider<ThemeManager> provider;

    public ValueListAdapterFactory(Provider<ThemeManager> provider) {
        this.provider = provider;
    }

    public static ValueListAdapterFactory create(Provider<ThemeManager> provider) {
        return new ValueListAdapterFactory(provider);
    }

    @Override
    public ValueListAdapter get() {
        return new ValueListAdapter(provider.get());
    }
}
