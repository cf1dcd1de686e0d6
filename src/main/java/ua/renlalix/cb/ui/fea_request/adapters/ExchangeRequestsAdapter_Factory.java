/*
 * A Dagger Factory for ExchangeRequestsAdapter that keeps one Provider for each constructor
 * argument. get() takes a value from each provider and passes them to newInstance, so each call
 * builds a new adapter. create() is the static entry point for wrapping the four providers.
 */
package ua.renlalix.cb.ui.fea_request.adapters;

import dagger.internal.Factory;

import theme.ThemeManager;

import app.color.StatusColorMapper;
import app.context.AppContextProvider;
import javax.inject.Provider;

import ua.renlalix.cb.ui.fea_request.ExchangeRequestStateMapper;

public final class ExchangeRequestsAdapter_Factory implements Factory<ExchangeRequestsAdapter> {
    private final Provider<AppContextProvider> appProvider;
    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<StatusColorMapper> statusColorMapperProvider;
    private final Provider<ExchangeRequestStateMapper> stateMapperProvider;

    public ExchangeRequestsAdapter_Factory(
            Provider<AppContextProvider> appProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<StatusColorMapper> statusColorMapperProvider,
            Provider<ExchangeRequestStateMapper> stateMapperProvider) {

        this.appProvider = appProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.statusColorMapperProvider = statusColorMapperProvider;
        this.stateMapperProvider = stateMapperProvider;
    }

    /**
     * This only stores the providers; no adapter is built until get() is called.
     */
    public static ExchangeRequestsAdapter_Factory create(
            Provider<AppContextProvider> appProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<StatusColorMapper> statusColorMapperProvider,
            Provider<ExchangeRequestStateMapper> stateMapperProvider) {
        return new ExchangeRequestsAdapter_Factory(appProvider, themeManagerProvider, statusColorMapperProvider, stateMapperProvider);
    }

    /**
     * The arguments go to the constructor in the same order, which lets callers build an adapter
     * without any providers.
     */
    public static ExchangeRequestsAdapter newInstance(
            AppContextProvider appProvider,
            ThemeManager themeManager,
            StatusColorMapper statusColorMapper,
            ExchangeRequestStateMapper stateMapper) {
        return new ExchangeRequestsAdapter(appProvider, themeManager, statusColorMapper, stateMapper);
    }

    @Override
    public ExchangeRequestsAdapter get() {
        // Each provider is asked for a value on every call, so the new adapter gets whatever those
        // providers return at that moment.
        return newInstance(appProvider.get(), themeManagerProvider.get(), statusColorMapperProvider.get(), stateMapperProvider.get());
    }
}
