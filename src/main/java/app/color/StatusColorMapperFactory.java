/*
 * Supplies a new StatusColorMapper on each get() call, resolving the ThemeManager from its
 * provider at that moment; create() is a static shorthand for the constructor.
 */
package app.color;

import theme.ThemeManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusColorMapperFactory implements Factory<StatusColorMapper> {
    private final Provider<ThemeManager> provider;

    public StatusColorMapperFactory(Provider<ThemeManager> provider) {
        this.provider = provider;
    }

    public static StatusColorMapperFactory create(
            Provider<ThemeManager> provider) {
        return new StatusColorMapperFactory(provider);
    }

    @Override
    public StatusColorMapper get() {
        return new StatusColorMapper(provider.get());
    }
}
