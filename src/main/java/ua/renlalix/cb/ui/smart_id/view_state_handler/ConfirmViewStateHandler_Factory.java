/*
 * Provider for ConfirmViewStateHandler that builds a new handler on each get() from the app
 * context provider as resolved at that moment; create() only wraps the given provider.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmViewStateHandler_Factory implements Factory<ConfirmViewStateHandler> {
    private final Provider<AppContextProvider> appProvider;

    public ConfirmViewStateHandler_Factory(Provider<AppContextProvider> appProvider) {
        this.appProvider = appProvider;
    }

    public static ConfirmViewStateHandler_Factory create(Provider<AppContextProvider> appProvider) {
        return new ConfirmViewStateHandler_Factory(appProvider);
    }

    @Override
    public ConfirmViewStateHandler get() {
        return new ConfirmViewStateHandler(appProvider.get());
    }
}
