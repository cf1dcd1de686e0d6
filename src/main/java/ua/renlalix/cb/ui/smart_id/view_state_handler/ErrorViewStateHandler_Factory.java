/*
 * Provider for ErrorViewStateHandler that builds a new handler on each get(), using the app
 * context provider as resolved at call time.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorViewStateHandler_Factory implements Factory<ErrorViewStateHandler> {
    private final Provider<AppContextProvider> appProvider;

    public ErrorViewStateHandler_Factory(Provider<AppContextProvider> appProvider) {
        this.appProvider = appProvider;
    }

    public static ErrorViewStateHandler_Factory create(Provider<AppContextProvider> appProvider) {
        return new ErrorViewStateHandler_Factory(appProvider);
    }

    @Override
    public ErrorViewStateHandler get() {
        return new ErrorViewStateHandler(appProvider.get());
    }
}
