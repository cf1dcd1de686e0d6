/*
 * Builds OrderConditionsAdapter instances from two providers. Each get() asks both providers for
 * current values and returns a new adapter, so every call yields a separate instance; create is a
 * static shortcut for the constructor.
 */
package renvinor;

import app.creditorder.CreditOrderDetailsIconMapper;

import theme.ThemeManager;

public final class OrderConditionsAdapter_Factory implements dagger.internal.Factory<OrderConditionsAdapter> {
    /**
     * Supplies the ThemeManager passed as the adapter's first constructor argument.
     */
    private final javax.inject.Provider<ThemeManager> viewModelProvider;

    private final javax.inject.Provider<CreditOrderDetailsIconMapper> iconMapperProvider;

    public OrderConditionsAdapter_Factory(javax.inject.Provider<ThemeManager> viewModelProvider,
                                          javax.inject.Provider<CreditOrderDetailsIconMapper> iconMapperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.iconMapperProvider = iconMapperProvider;
    }

    @Override
    public OrderConditionsAdapter get() {
        return new OrderConditionsAdapter(
                viewModelProvider.get(),
                iconMapperProvider.get()
        );
    }

    public static OrderConditionsAdapter_Factory create(javax.inject.Provider<ThemeManager> viewModelProvider,
                                                        javax.inject.Provider<CreditOrderDetailsIconMapper> iconMapperProvider) {
        return new OrderConditionsAdapter_Factory(viewModelProvider, iconMapperProvider);
    }

}
