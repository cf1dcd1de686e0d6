/*
 * Supplies a new AmountColorMapper on each get() call, resolving the ThemeManager from its
 * provider at that moment; create() is a static shorthand for the constructor.
 */
package app.color;

import theme.ThemeManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmountColorMapperFactory implements Factory<AmountColorMapper> {
    private final Provider<ThemeManager> provider;

    public AmountColorMapperFactory(Provider<ThemeManager> provider) {
        this.provider = provider;
    }

    public static AmountColorMapperFactory create(
            Provider<ThemeManager> provider) {
        return new AmountColorMapperFactory(provider);
    }

    @Override
    public AmountColorMapper get() {
        return new AmountColorMapper(provider.get());
    }
}
