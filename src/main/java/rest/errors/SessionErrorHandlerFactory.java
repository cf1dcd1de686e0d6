/*
 * Dagger factory that builds a SessionErrorHandler from a NetworkErrorConverter provider and a
 * StringMapper2 provider.
 */
package rest.errors;

import app.labels.StringMapper2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionErrorHandlerFactory implements Factory<SessionErrorHandler> {
    private final Provider<NetworkErrorConverter> errorConverterProvider;
    private final Provider<StringMapper2> messageProvider;

    public SessionErrorHandlerFactory(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<StringMapper2> messageProvider) {
        this.errorConverterProvider = errorConverterProvider;
        this.messageProvider = messageProvider;
    }

    @Override
    public SessionErrorHandler get() {
        // Each call reads both providers and returns a new handler.
        return new SessionErrorHandler(
                errorConverterProvider.get(),
                messageProvider.get());
    }

    /**
     * Static creation method equivalent to calling the constructor.
     */
    public static SessionErrorHandlerFactory of(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<StringMapper2> messageProvider) {
        return new SessionErrorHandlerFactory(
                errorConverterProvider,
                messageProvider);
    }
}
