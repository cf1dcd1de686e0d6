/*
 * Dagger factory that builds an AuthErrorHandler from a NetworkErrorConverter provider and a
 * DepositLabels provider.
 */
package rest.errors;

import app.labels.DepositLabels;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthErrorHandlerFactory implements Factory<AuthErrorHandler> {
    private final Provider<NetworkErrorConverter> errorConverterProvider;
    private final Provider<DepositLabels> authMessageProvider;

    public AuthErrorHandlerFactory(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<DepositLabels> authMessageProvider) {
        this.errorConverterProvider = errorConverterProvider;
        this.authMessageProvider = authMessageProvider;
    }

    @Override
    public AuthErrorHandler get() {
        // Each get call asks both providers again and returns a new handler, so whether
        // dependencies are shared depends on how the providers are scoped.
        return new AuthErrorHandler(
                errorConverterProvider.get(),
                authMessageProvider.get());
    }

    /**
     * Static creation method equivalent to calling the constructor.
     */
    public static AuthErrorHandlerFactory of(
            Provider<NetworkErrorConverter> errorConverterProvider,
            Provider<DepositLabels> authMessageProvider) {
        return new AuthErrorHandlerFactory(
                errorConverterProvider,
                authMessageProvider);
    }
}
