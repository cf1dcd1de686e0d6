/*
 * Supplies DismissOnRetryViewStateHandler instances for dependency injection, and resolves the
 * AppContextProvider from its provider only when a handler is requested.
 */
package ua.renlalix.cb.ui.smart_id.view_state_handler;

import app.context.AppContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissOnRetryViewStateHandler_Factory implements Factory<DismissOnRetryViewStateHandler> {

    private final Provider<AppContextProvider> appProvider;

    public DismissOnRetryViewStateHandler_Factory(Provider<AppContextProvider> appProvider) {
        this.appProvider = appProvider;
    }

    public static DismissOnRetryViewStateHandler_Factory create(Provider<AppContextProvider> appProvider) {
        return new DismissOnRetryViewStateHandler_Factory(appProvider);
    }

    @Override
    public DismissOnRetryViewStateHandler get() {
        // Each call builds a new handler, so callers that need to share one handler must keep the
        // instance themselves.
        return new DismissOnRetryViewStateHandler(appProvider.get());
    }

}
