package renvinor;

import app.creditorder.CreditOrderDetailsIconMapper;

import theme.ThemeManager;

/**
 * Builds a new OrderConditionsAdapter on every get(), pulling the theme and icon mapper from their
 * providers each time, so callers never share one instance.
 */
public final class OrderConditionsAdapter_Factory implements qa.d_2<OrderConditionsAdapter> {
    private final vc.a_2<ThemeManager> viewModelProvider;

    private final vc.a_2<CreditOrderDetailsIconMapper> iconMapperProvider;

    public OrderConditionsAdapter_Factory(vc.a_2<ThemeManager> viewModelProvider,
                                          vc.a_2<CreditOrderDetailsIconMapper> iconMapperProvider) {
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

    public static OrderConditionsAdapter_Factory create(vc.a_2<ThemeManager> viewModelProvider,
                                                        vc.a_2<CreditOrderDetailsIconMapper> iconMapperProvider) {
        return new OrderConditionsAdapter_Factory(viewModelProvider, iconMapperProvider);
    }

}
